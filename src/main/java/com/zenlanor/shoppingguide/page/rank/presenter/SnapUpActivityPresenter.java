/*
 * Sets up the ranking page's category tabs from the server.
 */
package com.zenlanor.shoppingguide.page.rank.presenter;

public interface SnapUpActivityPresenter {

    void initTabs();
}

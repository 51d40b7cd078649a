/*
 * Contract for the flash-sale host presenter: one call loads the rounds and builds their pages.
 */
package com.zenlanor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadData();
}

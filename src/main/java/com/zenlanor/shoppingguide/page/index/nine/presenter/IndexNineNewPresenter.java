/*
 * The under-9.9 tab's load, taking a load type, and its pull refresh.
 */
package com.zenlanor.shoppingguide.page.index.nine.presenter;

public interface IndexNineNewPresenter {

    void loadData(int loadType);

    void refresh();
}

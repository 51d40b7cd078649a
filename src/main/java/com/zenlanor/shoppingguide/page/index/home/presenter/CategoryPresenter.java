/*
 * Contract for a classify goods page: build the list, wire sort changes, load the goods, and track
 * the scroll position.
 */
package com.zenlanor.shoppingguide.page.index.home.presenter;

public interface CategoryPresenter {

    void setupList();

    void setupListeners();

    void loadData(int loadType);

    void updatePosition(int position);
}

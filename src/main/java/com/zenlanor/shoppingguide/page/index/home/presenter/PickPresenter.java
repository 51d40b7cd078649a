/*
 * Contract the home pick fragment calls to load its goods and to pass on list positions.
 */
package com.zenlanor.shoppingguide.page.index.home.presenter;

public interface PickPresenter {

    void loadData();

    void updatePosition(int position);
}

/*
 * Contract for the favorites presenter: init binds the views, and requestData loads with a load
 * type.
 */
package com.zenlanor.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void requestData(int loadType);
}

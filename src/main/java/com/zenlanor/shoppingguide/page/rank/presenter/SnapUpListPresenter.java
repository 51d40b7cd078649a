/*
 * One ranking list: set up, load by type, and pass on the current position.
 */
package com.zenlanor.shoppingguide.page.rank.presenter;

public interface SnapUpListPresenter {

    void initList();

    void loadData(int loadType);

    void updateCurrentPosition(int position);
}

package com.zenlanor.shoppingguide.page.rank.presenter;

import com.zenlanor.shoppingguide.page.rank.SnapUpListView;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void updateCurrentPosition(int position) {
    }
}

package com.zenlanor.shoppingguide.page.index.nine.presenter;

import com.zenlanor.shoppingguide.page.index.nine.IndexNineNewView;

public class IndexNineNewPresenterImpl implements IndexNineNewPresenter {

    private final IndexNineNewView view;

    public IndexNineNewPresenterImpl(IndexNineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void refresh() {
    }
}

package com.zenlanor.shoppingguide.page.index.home.presenter;

import com.zenlanor.shoppingguide.page.index.home.GoodsListViewProvider;

public class CategoryPresenterImpl implements CategoryPresenter {

    private final GoodsListViewProvider view;

    public CategoryPresenterImpl(GoodsListViewProvider view) {
        this.view = view;
    }

    @Override
    public void setupList() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void updatePosition(int position) {
    }
}

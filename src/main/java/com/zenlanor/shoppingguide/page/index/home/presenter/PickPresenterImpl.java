package com.zenlanor.shoppingguide.page.index.home.presenter;

import com.zenlanor.shoppingguide.page.index.home.RecyclerPageViewProvider;

public class PickPresenterImpl implements PickPresenter {

    private final RecyclerPageViewProvider view;

    public PickPresenterImpl(RecyclerPageViewProvider view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void updatePosition(int position) {
    }
}

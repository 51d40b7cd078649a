package com.zenlanor.shoppingguide.page.rank.presenter;

import com.zenlanor.shoppingguide.page.rank.SnapUpActivityView;

public class SnapUpActivityPresenterImpl implements SnapUpActivityPresenter {

    private final SnapUpActivityView view;

    public SnapUpActivityPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void initTabs() {
    }
}

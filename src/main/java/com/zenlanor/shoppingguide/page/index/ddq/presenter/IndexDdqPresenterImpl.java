package com.zenlanor.shoppingguide.page.index.ddq.presenter;

import com.zenlanor.shoppingguide.page.index.ddq.IndexDdqHostView;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqHostView view;

    public IndexDdqPresenterImpl(IndexDdqHostView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}

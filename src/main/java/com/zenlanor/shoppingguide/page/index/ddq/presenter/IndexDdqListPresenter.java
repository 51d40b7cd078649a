package com.zenlanor.shoppingguide.page.index.ddq.presenter;

import com.zenlanor.shoppingguide.page.index.ddq.IndexDdqListView;

public class IndexDdqListPresenter {

    private final IndexDdqListView view;

    public IndexDdqListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    public void initListView() {
    }

    public void loadData(int loadType) {
    }

    public void scrollToPosition(int position) {
    }
}

package com.zenlanor.shoppingguide.page.search.presenter;

import com.zenlanor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zenlanor.shoppingguide.page.search.IDtkSearchView;

public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final IDtkSearchView view;

    public DtkSearchPresenterImpl(IDtkSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void searchWithKeyword(Goods_Search_Hot_New info) {
    }
}

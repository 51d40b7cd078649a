package com.zenlanor.shoppingguide.page.search.presenter;

import com.zenlanor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zenlanor.shoppingguide.page.search.IAllSearchView;

public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final IAllSearchView view;

    public AllSearchPresenterImpl(IAllSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void searchWithKeyword(Goods_Search_Hot_New info) {
    }

    @Override
    public void doSearch(Goods_Search_Hot_New info) {
    }
}

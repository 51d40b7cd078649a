/*
 * Uses DtkSearchPresenterImpl's static helpers, so both pages share one history and one search
 * path; searchWithKeyword and doSearch do the same thing.
 */
package com.zenlanor.shoppingguide.page.search.presenter;

import android.view.View;

import com.zenlanor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zenlanor.shoppingguide.page.search.IAllSearchView;

/**
 * The all-goods search page: its search button and search key search the keyword typed, the same
 * search as the search page's.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final IAllSearchView view;

    public AllSearchPresenterImpl(IAllSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getLinearRightIconSearchAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text becomes the keyword, so blank input ends up empty and search
                // skips it.
                doSearch(DtkSearchPresenterImpl.word(view.getEdtSearchKeyword().getText().toString().trim()));
            }
        });
        DtkSearchPresenterImpl.searchOnKey(view.getEdtSearchKeyword(), view.getLinearRightIconSearchAll());
    }

    @Override
    public void searchWithKeyword(Goods_Search_Hot_New info) {
        doSearch(info);
    }

    @Override
    public void doSearch(Goods_Search_Hot_New info) {
        DtkSearchPresenterImpl.search(view.getCurrentActivity(), info);
    }
}

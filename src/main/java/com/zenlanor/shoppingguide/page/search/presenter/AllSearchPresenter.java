/*
 * The all-goods search page's contract: set up its inputs, and search with a given keyword.
 */
package com.zenlanor.shoppingguide.page.search.presenter;

import com.zenlanor.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {

    void init();

    void searchWithKeyword(Goods_Search_Hot_New info);

    void doSearch(Goods_Search_Hot_New info);
}

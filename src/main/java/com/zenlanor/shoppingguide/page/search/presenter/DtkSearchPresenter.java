/*
 * The search page's contract: wire its inputs, load the server's tags, redraw the history, and
 * search.
 */
package com.zenlanor.shoppingguide.page.search.presenter;

import com.zenlanor.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {

    void init();

    void loadData();

    void refreshData();

    void searchWithKeyword(Goods_Search_Hot_New info);
}

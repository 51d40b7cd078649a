/*
 * Builds a GoodsListLoader over the views the page provides and loads goods by the page tag, used
 * as the classify id, plus the current sort. Each sort change reloads with load type 70002.
 * setupList must run before loadData or any reload caused by a sort change, while updatePosition
 * ignores calls made before it.
 */
package com.zenlanor.shoppingguide.page.index.home.presenter;

import com.zenlanor.shoppingguide.page.index.home.GoodsListViewProvider;
import com.zenlanor.shoppingguide.ui.list.GoodsListLoader;
import com.zenlanor.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * The goods of one classify (the page tag), from the server, in the order the sort bar asks.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final GoodsListViewProvider view;
    private GoodsListLoader loader;

    public CategoryPresenterImpl(GoodsListViewProvider view) {
        this.view = view;
    }

    @Override
    public void setupList() {
        loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeLayout())
                .setPanels(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getRetryButton(), null, null)
                .setFloatButtons(view.getFloatButtonLayout(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout());
    }

    @Override
    public void setupListeners() {
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String order) {
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        // The sort is read at request time, e.g. tag 5 and order sales give
        // goods?cid=5&sort=sales; neither value is encoded.
        loader.load(loadType, "goods?cid=" + view.getPageTag() + "&sort=" + view.getOrderByView().getOrder());
    }

    @Override
    public void updatePosition(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }
}

/*
 * Builds a GoodsListLoader on the view's list and float buttons on the first load. It then fetches
 * the pick goods and hands either the result or the failure to that loader. The same loader also
 * takes the position updates.
 */
package com.zenlanor.shoppingguide.page.index.home.presenter;

import com.zenlanor.shoppingguide.network.ApiClient;
import com.zenlanor.shoppingguide.page.index.home.RecyclerPageViewProvider;
import com.zenlanor.shoppingguide.page.index.home.bean.HomePickGoods;
import com.zenlanor.shoppingguide.ui.list.GoodsListLoader;

/**
 * The pick goods of the home page, from the server, in the pick fragment's grid.
 */
public class PickPresenterImpl implements PickPresenter {

    private final RecyclerPageViewProvider view;
    /**
     * Set only by loadData on its first pass, and null until then, so updatePosition does nothing
     * before any load.
     */
    private GoodsListLoader loader;

    public PickPresenterImpl(RecyclerPageViewProvider view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // An adapter that is still unset marks the first load; a later call reuses the existing
        // loader and only fetches again.
        if (view.getRecyclerView().getAdapter() == null) {
            loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeLayout()).setFloatButtons(
                    view.getFloatButtonLayout(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout());
        }
        ApiClient.get(view.getHostActivity(), "goods?pick=1", HomePickGoods.class, new ApiClient.Callback<HomePickGoods>() {
            @Override
            public void onSuccess(HomePickGoods data) {
                // The whole list's size is passed as the total, e.g. 20 goods gives
                // showGoods(list, 20).
                loader.showGoods(data.getList(), data.getList().size());
            }

            @Override
            public void onFailure() {
                loader.showError();
            }
        });
    }

    @Override
    public void updatePosition(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }
}

/*
 * initList wires a GoodsListLoader to the view's list, panels and float buttons. It must run
 * before loadData, which uses the loader without a null check, while position updates are dropped
 * until then.
 */
package com.zenlanor.shoppingguide.page.rank.presenter;

import com.zenlanor.shoppingguide.page.rank.SnapUpListView;
import com.zenlanor.shoppingguide.ui.list.GoodsListLoader;

/**
 * One ranking category's goods from the server, best sellers first, with the loading, error and
 * empty panels and the ranking page's float buttons.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;
    private GoodsListLoader loader;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeToLoadLayout())
                .setPanels(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getReloadButton(),
                        view.getEmptyLayout(), null)
                .setFloatButtons(view.getFloatBtnLayout(), view.getCurrentNumText(), view.getTotalNumText(),
                        view.getFloatBtnToTopLayout());
    }

    @Override
    public void loadData(int loadType) {
        // The load type passes straight to the loader; for example, category 5 requests
        // goods?cid=5&sort=sales.
        loader.load(loadType, "goods?cid=" + view.getCategoryId() + "&sort=sales");
    }

    @Override
    public void updateCurrentPosition(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }
}

/*
 * Builds a GoodsListLoader over the list views the page hands out and loads the goods of the
 * page's round by its id. initListView must run before loadData, which uses the loader without
 * checking it; updateCurrentPosition instead ignores calls made before then.
 */
package com.zenlanor.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.zenlanor.shoppingguide.ui.list.GoodsListLoader;

/**
 * The goods of one flash-sale round in its list page: the page's own loading, error and empty
 * panels, and the host's float buttons (counter and back-to-top) as the list scrolls.
 */
public class IndexDdqListPresenter {

    private final IndexDdqListView view;
    private GoodsListLoader loader;

    public IndexDdqListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    public void initListView() {
        // The counter and back-to-top views are looked up inside the float button layout, so that
        // layout must contain them.
        View floatButtons = view.getFloatButtonLayout();
        loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeToLoadLayout())
                .setPanels(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(),
                        view.getEmptyBaseLayout(), null)
                .setFloatButtons(floatButtons,
                        (TextView) floatButtons.findViewById(R.id.tv_float_btn_num_current),
                        (TextView) floatButtons.findViewById(R.id.tv_float_btn_num_total),
                        floatButtons.findViewById(R.id.linear_float_btn_to_top));
    }

    public void loadData(int loadType) {
        // E.g. a round whose getRound is 12 gives the path goods?round=12.
        loader.load(loadType, "goods?round=" + view.getRushBuyRound().getRound());
    }

    public void updateCurrentPosition(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }
}

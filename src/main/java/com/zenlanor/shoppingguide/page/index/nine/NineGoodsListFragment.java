/*
 * Keeps its classify id in the fragment arguments and builds its grid once the views exist. It
 * loads only when the page is both built and shown. The first such pass wires a GoodsListLoader to
 * the page's own panels and to float buttons shared by the whole tab; later passes only resync the
 * float buttons' position.
 */
package com.zenlanor.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseFragment;
import com.zenlanor.shoppingguide.ui.list.GoodsListLoader;
import com.zenlanor.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * A page of the under-9.9 tab: the goods of one classify priced at most 9.9, in a two-column grid,
 * with the tab's float buttons. The tab itself pulls to refresh.
 */
public class NineGoodsListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private GoodsListLoader loader;

    /**
     * The cid goes into the arguments, which Android restores when the fragment is recreated, and
     * lazyLoad reads it back from there.
     */
    public static NineGoodsListFragment newInstance(int cid) {
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        layoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(mActivity, SpaceItemDecoration.TYPE_GRID, 5));
        // Set before calling lazyLoad, so a page that is already shown when its views are built
        // loads now instead of waiting for another lazyLoad call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Either flag being false returns early: a built page that is not shown, or a shown page
        // whose views are not built yet.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        if (recyclerView.getAdapter() == null) {
            SwipeToLoadLayout swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
            // A pull here would take the drag that expands the tab's app bar.
            swipeLayout.setRefreshEnabled(false);
            // The float buttons come from IndexNineNewFragment's static getters, so every page of
            // the tab drives the same buttons.
            View numLayout = IndexNineNewFragment.getFloatBtnNumLayout();
            loader = new GoodsListLoader(recyclerView, swipeLayout)
                    .setPanels(rootView.findViewById(R.id.linear_loading), rootView.findViewById(R.id.linear_error_reload),
                            rootView.findViewById(R.id.btn_error_reload), rootView.findViewById(R.id.relative_empty_base), null)
                    .setFloatButtons(IndexNineNewFragment.getFloatBtnLayout(),
                            (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                            (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total),
                            IndexNineNewFragment.getFloatBtnToTopLayout());
            // For example, cid 3 requests goods?cid=3&max_price=9.9.
            loader.load(70002, "goods?cid=" + getArguments().getInt("cid") + "&max_price=9.9");
        } else {
            // Turns the zero-based last visible index into a count of items, so index 9 passes 10;
            // a page shown again puts its own place back on the shared buttons.
            loader.updatePosition(layoutManager.findLastVisibleItemPosition() + 1);
        }
    }
}

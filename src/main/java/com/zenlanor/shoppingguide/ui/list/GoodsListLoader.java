/*
 * Ties a RecyclerView and its SwipeToLoadLayout to a goods request. load records the path and
 * shows the loading state, and ApiClient's callback ends in showGoods or showError; both stop the
 * refresh animation and hide the loading panel. The setters return this for chaining and may be
 * skipped, since every panel change goes through show, which ignores null views.
 */
package com.zenlanor.shoppingguide.ui.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.reflect.TypeToken;
import com.zenlanor.shoppingguide.model.ListResult;
import com.zenlanor.shoppingguide.model.NormGoodsBean;
import com.zenlanor.shoppingguide.network.ApiClient;
import com.zenlanor.shoppingguide.ui.adapter.GoodsListAdapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * What every goods list page shares: the adapter; the loading panel on a first load (70002,
 * 70004), the error panel whose reload button loads again, the empty panel; the end of the
 * pull-to-refresh (70001); and the float buttons, the "current/total" counter as the list scrolls
 * and back-to-top. Panels and float buttons that a page lacks are left null.
 */
public class GoodsListLoader {

    /**
     * Gson type of the response, keeping the generic argument that a plain class literal would
     * lose.
     */
    public static final Type GOODS_LIST = new TypeToken<ListResult<NormGoodsBean>>() {
    }.getType();

    private final RecyclerView recyclerView;
    private final SwipeToLoadLayout swipeLayout;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    private View loadingLayout;
    private View errorLayout;
    private View emptyLayout;
    private View floatLayout;
    private TextView currentText;
    private TextView totalText;
    private View toTopLayout;
    /**
     * Total count from the last response, shown by updatePosition; 0 before any load.
     */
    private int total;
    private String path;

    public GoodsListLoader(RecyclerView recyclerView, SwipeToLoadLayout swipeLayout) {
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Turns the 0-based last visible index into a 1-based count, e.g. items 0 to 5
                // visible shows 6; with nothing visible NO_POSITION (-1) gives 0. The layout
                // manager must be a LinearLayoutManager or subclass, or the cast fails.
                updatePosition(((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition() + 1);
            }
        });
    }

    /**
     * The reload button runs reload, or loads the last path again when reload is null.
     */
    public GoodsListLoader setPanels(View loading, View error, View reloadButton, View empty, final Runnable reload) {
        loadingLayout = loading;
        errorLayout = error;
        emptyLayout = empty;
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reload != null) {
                        reload.run();
                    } else {
                        // 70002 is not 70001, so the loading panel shows again for the retry.
                        load(70002, path);
                    }
                }
            });
        }
        return this;
    }

    public GoodsListLoader setFloatButtons(View floatLayout, TextView current, TextView total, View toTop) {
        this.floatLayout = floatLayout;
        currentText = current;
        totalText = total;
        toTopLayout = toTop;
        return this;
    }

    public GoodsListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Loads the goods list at path (a ListResult of the server) into the list.
     */
    public void load(int loadType, String path) {
        // Stored before the request, so a reload after a failure repeats this path.
        this.path = path;
        showLoading(loadType);
        ApiClient.get(recyclerView.getContext(), path, GOODS_LIST, new ApiClient.Callback<ListResult<NormGoodsBean>>() {
            @Override
            public void onSuccess(ListResult<NormGoodsBean> data) {
                showGoods(data.getList(), data.getTotal());
            }

            @Override
            public void onFailure() {
                showError();
            }
        });
    }

    public void showLoading(int loadType) {
        // Every type except 70001 shows the loading panel; the error panel always hides while
        // loading.
        show(loadingLayout, loadType != 70001);
        show(errorLayout, false);
    }

    public void showGoods(List<NormGoodsBean> goods, int total) {
        this.total = total;
        adapter.setGoods(goods);
        // A new list always starts at the top, and the counter is reset to 1 below to match.
        recyclerView.scrollToPosition(0);
        show(loadingLayout, false);
        show(errorLayout, false);
        // The empty panel changes only here, so a failure leaves it as it was.
        show(emptyLayout, goods.isEmpty());
        swipeLayout.setRefreshing(false);
        updatePosition(1);
    }

    public void showError() {
        show(loadingLayout, false);
        show(errorLayout, true);
        // The adapter keeps the previous goods; only the panels change.
        swipeLayout.setRefreshing(false);
    }

    /**
     * Shows position/total on the float buttons, which this list takes over: they show while the
     * list is away from its top, and back-to-top scrolls this list up.
     */
    public void updatePosition(int position) {
        if (floatLayout == null) {
            return;
        }
        currentText.setText(String.valueOf(position));
        totalText.setText(String.valueOf(total));
        // canScrollVertically(-1) is true while the list can still move up, i.e. is away from its
        // top.
        show(floatLayout, recyclerView.canScrollVertically(-1));
        // Rebinding on every update makes back-to-top act on this loader's list even if another
        // loader set it before.
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                // Hidden at once instead of waiting for the next scroll callback.
                floatLayout.setVisibility(View.GONE);
            }
        });
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Defines what the list presenter can read from its screen: the recycler and its layout manager,
 * the category id, the refresh, empty, loading and error-reload layouts, the reload button, and
 * the floating-button views with their current and total number texts.
 */
package com.zenlanor.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zenlanor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Description:榜单列表View
 */

public interface SnapUpListView {
    LinearLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    int getCategoryId();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getEmptyLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

}

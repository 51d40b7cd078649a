/*
 * Declares the getters through which code that holds only this interface reaches a goods-list
 * page's host activity, page tag and views: the swipe-to-load container, the grid recycler and its
 * layout manager, the floating counter and back-to-top controls, and the error, loading,
 * sort-order, retry and divider views.
 */
package com.zenlanor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zenlanor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.zenlanor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsListViewProvider {

  Activity getHostActivity();

  String getPageTag();

  SwipeToLoadLayout getSwipeLayout();

  BetterRecyclerView getRecyclerView();

  GridLayoutManager getGridLayoutManager();

  RelativeLayout getFloatButtonLayout();

  LinearLayout getFloatNumLayout();

  TextView getCurrentNumText();

  TextView getTotalNumText();

  LinearLayout getToTopLayout();

  LinearLayout getErrorReloadLayout();

  LinearLayout getLoadingLayout();

  GoodsListOrderByView getOrderByView();

  Button getRetryButton();

  View getDividerView();

}

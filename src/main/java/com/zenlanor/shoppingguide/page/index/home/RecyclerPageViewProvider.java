package com.zenlanor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Same shape as GoodsListViewProvider, but without the page tag, error, loading, order-by and retry
 * views. The recycler is a plain RecyclerView.
 */
public interface RecyclerPageViewProvider {

  Activity getHostActivity();

  GridLayoutManager getGridLayoutManager();

  SwipeToLoadLayout getSwipeLayout();

  RecyclerView getRecyclerView();

  RelativeLayout getFloatButtonLayout();

  LinearLayout getFloatNumLayout();

  TextView getCurrentNumText();

  TextView getTotalNumText();

  LinearLayout getToTopLayout();

  View getDividerView();

}

/*
 * Hands its widgets to the presenter. The presenter sets the navigation list's layout and adapter,
 * puts one goods page per classify into the pager and binds the tabs to it. It also switches the
 * loading and error panels, wires the reload button and ends the pull; the child fragment manager
 * holds the goods pages.
 */
package com.zenlanor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zenlanor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The under-9.9 tab as IndexNineNewPresenterImpl drives it; IndexNineNewFragment implements it.
 */
public interface IndexNineNewView {

    Activity getHostActivity();

    RecyclerView getNavigationRecycler();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    FragmentManager getChildManager();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}

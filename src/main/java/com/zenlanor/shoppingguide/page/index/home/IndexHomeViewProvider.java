/*
 * Lists the getters IndexHomeFragment implements before passing itself to IndexHomeController's
 * constructor. They expose its host activity and fragment, the pager, tab strip, today-new grid,
 * search text, error layout, cut-line indicator and floating ad views.
 */
package com.zenlanor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.shoppingguide.ui.widget.DragFloatView;
import com.zenlanor.shoppingguide.ui.widget.HackyViewPager;
import com.zenlanor.shoppingguide.ui.widget.MyGridView;
import com.zenlanor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeViewProvider {

  Activity getHostActivity();

  Fragment getPageFragment();

  HackyViewPager getViewPager();

  TextView getSearchDescView();

  MyGridView getTodayDeployGrid();

  CustomTabLayout getCustomTabLayout();

  LinearLayout getErrorReloadLayout();

  DragFloatView getDragFloatView();

  LinearLayout getFloatCloseLayout();

  ImageView getFloatContentImage();

  View getCutLineIndicator();

}

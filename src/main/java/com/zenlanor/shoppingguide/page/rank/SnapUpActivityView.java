/*
 * Exposes the host activity, its view pager and its custom tab layout, so the activity presenter
 * can build the ranking tabs.
 */
package com.zenlanor.shoppingguide.page.rank;

import com.zenlanor.shoppingguide.ui.activity.base.BaseActivity;
import com.zenlanor.shoppingguide.ui.widget.HackyViewPager;
import com.zenlanor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Description:榜单View
 */

public interface SnapUpActivityView {
    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}

/*
 * All behaviour comes from CustomTabLayout: setViewPager builds the tabs, and setTabTextSize and
 * setScrollOffset set text sizes and scroll position. This subclass only supplies its own type.
 */
package com.zenlanor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import com.zenlanor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Indicator of the flash-sale rounds: one tab per round page, titled by the pager's page titles,
 * following the pager and selecting a round when tapped.
 */
public class RecyclerIndicatorView extends CustomTabLayout {

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

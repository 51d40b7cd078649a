/*
 * Keeps its tabs in one LinearLayout as wide as its content, so the strip scrolls once the tabs
 * outgrow the view. setViewPager builds a TextView per page and registers a page-change listener;
 * that listener and the setters update currentTab, the sizes and scrollOffset, and updateTabs
 * repaints every tab.
 */
package com.zenlanor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app19650.R;

/**
 * Scrolling strip of tabs, one per page of a ViewPager, titled with the adapter's page titles. It
 * follows the pager (the current page's tab is highlighted and scrolled into view, at scrollOffset
 * from the left) and a tap on a tab selects its page.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    /**
     * In sp; the selected tab uses selectedTextSize, the others this value.
     */
    private float textSize = 14;
    private float selectedTextSize = 14;
    private int scrollOffset;
    private int currentTab;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Restyles existing tabs now; before setViewPager there are none, and the sizes apply once
     * tabs are built.
     */
    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
        updateTabs();
    }

    /**
     * Read only on the next page change; it does not scroll now.
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(final ViewPager viewPager) {
        tabsContainer.removeAllViews();
        // 10dp on each side, e.g. 30px at density 3.
        int padding = (int) (getResources().getDisplayMetrics().density * 10);
        // The pager needs its adapter before this call, and the tab count is fixed at the
        // adapter's count now.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
                View tab = tabsContainer.getChildAt(position);
                // Puts the tab −scrollOffset px from the left edge: tab left 300 with offset −100
                // scrolls to 200, leaving 100px before the tab; HorizontalScrollView clamps the
                // value to its range.
                smoothScrollTo(tab.getLeft() + scrollOffset, 0);
            }
        });
        // onPageSelected does not fire for the page already current, so the first tab is
        // highlighted here but not scrolled to.
        currentTab = viewPager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : textSize);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }
}

/*
 * Puts two pages into a HackyViewPager: DtkSearchFragment first and AllSearchFragment second,
 * built with the arguments "dtk" and "all".
 */
package com.zenlanor.shoppingguide.page.search;

import android.view.View;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.ui.activity.base.BaseActivity;
import com.zenlanor.shoppingguide.ui.adapter.PagerFragmentAdapter;
import com.zenlanor.shoppingguide.ui.widget.HackyViewPager;

import java.util.Arrays;

/**
 * The search page that the home page's search bar opens: a pager of the search page
 * (DtkSearchFragment) and the all-goods search page (AllSearchFragment).
 */
public class SearchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        // Both titles are empty strings, one per page, so the title list stays as long as the page
        // list.
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(),
                Arrays.asList(DtkSearchFragment.newInstance("dtk"), AllSearchFragment.newInstance("all")),
                Arrays.asList("", "")));
    }
}

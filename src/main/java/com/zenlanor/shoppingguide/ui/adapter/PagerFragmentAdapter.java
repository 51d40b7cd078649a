/*
 * Serves a fixed list of fragment instances to a ViewPager, with each title taken from the same
 * index.
 */
package com.zenlanor.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager: the given fragments, titled by the given titles.
 */
public class PagerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied; titles needs an entry for every page, or getPageTitle throws
     * at the missing positions.
     */
    private final List<? extends Fragment> pages;
    private final List<String> titles;

    public PagerFragmentAdapter(FragmentManager manager, List<? extends Fragment> pages, List<String> titles) {
        super(manager);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

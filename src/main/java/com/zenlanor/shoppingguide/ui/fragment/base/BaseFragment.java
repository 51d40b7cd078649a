/*
 * Lifecycle base for pager pages. onCreate calls initPresenter, onCreateView returns the rootView
 * that inflateView set, and onActivityCreated calls initView. onVisible needs both the visible
 * hint and a resumed fragment, so whichever of setUserVisibleHint and onResume comes second
 * triggers it; isPageStarted blocks a repeat until the page is hidden.
 */
package com.zenlanor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pages that live in a ViewPager. Visibility comes from setUserVisibleHint: each time
 * the page becomes the pager's current page lazyLoad and onVisible run, and onInvisible when it
 * stops being it. Subclasses inflate rootView in inflateView, set up their views in initView (after
 * their onCreateView has bound them), set isPrepared there and call lazyLoad themselves.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isPageStarted;
    /**
     * pageShown clears it after calling onVisible, so inside onVisible it is true only on the
     * first showing.
     */
    protected boolean isFirstVisible = true;

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    public abstract void initPresenter();

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    /**
     * Simple class name, so each subclass reports its own name unless it overrides this.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows a page whose hint arrived before it was resumed. Pausing does not clear
        // isPageStarted, so returning to a visible page does not rerun onVisible.
        if (isVisibleToUser && !isPageStarted) {
            pageShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        isVisibleToUser = visible;
        if (visible) {
            // Also runs when the hint is set before the view exists; nothing here checks
            // isPrepared.
            lazyLoad();
            if (isResumed()) {
                pageShown();
            }
        } else {
            onInvisible();
            isPageStarted = false;
        }
    }

    private void pageShown() {
        onVisible();
        isPageStarted = true;
        isFirstVisible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }
}

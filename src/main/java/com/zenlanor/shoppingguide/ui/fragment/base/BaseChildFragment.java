/*
 * Lifecycle base for tabs switched with show/hide. onCreate calls initPresenter, onCreateView lets
 * inflateView fill rootView and binds it, and onActivityCreated runs initView and, if the tab
 * starts visible, onVisible. Later show/hide calls reach onHiddenChanged, which keeps
 * isVisibleToUser and isPageStarted in step with the screen.
 */
package com.zenlanor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of IndexActivity's tabs, which it shows and hides. Visibility comes from show/hide
 * (onHiddenChanged): a tab that is shown runs lazyLoad and onVisible, a tab that is hidden
 * onInvisible. mActivity is static, so that the tabs' static helpers can reach the host, until it
 * is destroyed.
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Set by every onAttach of any subclass, so attaching a tab to a new activity replaces it for
     * all tabs.
     */
    protected static Activity mActivity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isPageStarted;

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    public abstract void initPresenter();

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host once it is destroyed, unless a newer host has already replaced it.
        if (mActivity == getActivity() && getFragmentManager().isDestroyed()) {
            mActivity = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateView must assign rootView; both the bind and the return use it.
        inflateView(inflater, container, savedInstanceState);
        // The flash-sale and under-9.9 tabs leave binding to this class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A tab added hidden gets no onVisible until it is first shown.
        isVisibleToUser = !isHidden();
        initView();
        if (isVisibleToUser) {
            // No lazyLoad here: a tab that starts visible gets only onVisible, and lazyLoad first
            // runs when a tab is shown after being hidden.
            pageShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        if (!hidden) {
            // Runs on every show, not only the first, so a subclass that must load once needs its
            // own guard.
            lazyLoad();
            pageShown();
        } else {
            onInvisible();
            isPageStarted = false;
        }
    }

    private void pageShown() {
        onVisible();
        isPageStarted = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isPrepared is only cleared here; subclasses set it themselves.
        isPrepared = false;
    }
}

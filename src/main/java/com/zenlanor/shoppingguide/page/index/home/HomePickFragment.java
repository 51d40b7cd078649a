/*
 * Shows the home page's pick list in a two-column grid with lazy loading and pull-to-refresh.
 * initView reads the page name, sets up the grid and marks the fragment prepared before the first
 * lazyLoad. PickPresenter does the loading and reaches the views through the
 * RecyclerPageViewProvider getters, several of which return shared floating controls owned by
 * IndexHomeFragment. Visibility callbacks toggle isShowTop and start or end page statistics under
 * the fixed label "首页". A refresh also reloads IndexHomeFragment's classify tabs and the host
 * activity.
 */
package com.zenlanor.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.index.aindex.IndexActivity;
import com.zenlanor.shoppingguide.page.index.home.presenter.PickPresenter;
import com.zenlanor.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseFragment;
import com.zenlanor.shoppingguide.util.PageStatUtil;
import com.zenlanor.shoppingguide.util.log.LogUtil;
import com.zenlanor.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Describe: 首页 - 精选列表 Fragment
 */
public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerPageViewProvider {

    /**
     * Read from the arguments in initView, so it is null before then, or if newInstance got null.
     */
    private String pageName;

    /**
     * Set true once lazyLoad passes its guard and never reset in this class. Like isShowTop, it is
     * read here only by the debug logs in onResume, onPause, onVisible and onInvisible.
     */
    private boolean isOtherBuyTimerStart = false;

    private boolean isShowTop = false;

    private boolean hasLoadedData = false;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * 今日上新子 Fragment 的 Presenter
     */
    private PickPresenter presenter;
    /**
     * Null until initView. lazyLoad reads it only on the branch where the list already has an
     * adapter.
     */
    private GridLayoutManager layoutManager;

    /**
     * Unlike HomeCategoryFragment.newInstance, the name is stored as given, without "" +, so a
     * null name stays null.
     */
    public static HomePickFragment newInstance(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("HomePickFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("HomePickFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        // Cleared on every hide; it is set again in lazyLoad and onVisible.
        isShowTop = false;
        if (isPageStarted) {
            // The end events are skipped while there is no host activity. The label "首页" matches
            // the one onVisible passed to StatService.onPageStart.
            if (null != mActivity) {
                StatAgent.onPageEnd();
                StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        // Uses the same position rule as HomeCategoryFragment: 1 first, then the first visible
        // item if an adapter already exists. Unlike there, no list or listener setup happens here,
        // so loadData() alone starts the first load.
        presenter.updatePosition(1);
        isOtherBuyTimerStart = true;
        hasLoadedData = true;
        isShowTop = true;
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.loadData();
        } else {
            presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("HomePickFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // Everything that needs the activity, including setting isShowTop, is skipped while
        // mActivity is null. pageName may still be null if this runs before initView.
        if (null != mActivity) {
            isShowTop = true;
            StatAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(mActivity.getApplicationContext(), "首页");
            PageStatUtil.recordPageView(getPageName(), pageName);
        }
    }

    @Override
    protected void initView() {
        // getArguments() is dereferenced without a check, so the fragment must come from
        // newInstance or otherwise carry a Bundle.
        pageName = getArguments().getString("page_name");
        // 设置固定大小
        recyclerNewsArrival.setHasFixedSize(true);
        // 设置两列
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // 添加间距
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // Set before lazyLoad so its guard passes. The refresh listener is attached only after
        // that first load is requested.
        isPrepared = true;
        lazyLoad();
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void initPresenter() {
        // Created with this fragment as the RecyclerPageViewProvider. lazyLoad uses it without a
        // check, so it must exist before initView.
        presenter = new PickPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // This getter and the following shared ones return IndexHomeFragment's views, the same
        // ones HomeCategoryFragment hands to its presenter.
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from super must contain all six bound ids, or ButterKnife.bind fails.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // A refresh also reloads the classify tabs in IndexHomeFragment and then refreshes the
        // host. The value of getActivity() must be an IndexActivity, or the cast throws ClassCastException.
        IndexHomeFragment.reloadTodayClassify();
        presenter.loadData();
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.refreshState();
        indexActivity.refreshContent();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Returns null until initView creates the layout manager.
     */
    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after super.onDestroyView(). All bound fields become null, so nothing may use them
        // afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("HomePickFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }
}

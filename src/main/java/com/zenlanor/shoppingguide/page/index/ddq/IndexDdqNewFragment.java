/*
 * Hosts a paged screen with a tab indicator, a view pager, and loading and error layouts, and
 * hands those views to an IndexDdqPresenterImpl through the IndexDdqHostView getters. inflateView
 * inflates the layout and publishes its floating-button, coordinator and app bar views in static
 * fields that other classes reach through static getters. The generated binder fills the @Bind
 * fields. initView needs the app bar from inflateView; it records scroll offsets and triggers
 * lazyLoad, which asks the presenter for data once the page is both visible and prepared.
 * Visibility changes also start and end page statistics.
 */
package com.zenlanor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.zenlanor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zenlanor.shoppingguide.ui.widget.HackyViewPager;
import com.zenlanor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.zenlanor.shoppingguide.util.PageStatUtil;
import com.zenlanor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 咚咚抢-主页面
 *
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqHostView {
    /**
     * These view fields are static, so every instance shares them. Each call to inflateView
     * overwrites them with the views of the most recent layout, and onDestroyView clears them.
     */
    public static CoordinatorLayout coordinatorLayout;
    private static LinearLayout toTopLayout;
    private static TextView currentNumView;
    private static TextView totalNumView;
    /**
     * Holds the latest app bar offset from the listener added in initView: 0 when fully expanded,
     * more negative as the bar collapses. All instances share this value.
     */
    public static int verticalOffset = 0;
    public static AppBarLayout appBarLayout;

/**
 * These getters return the views of the most recently inflated instance. They return null before
 * any inflation and after that instance's view is destroyed.
 */
public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
        }

public static LinearLayout getToTopLayout() {
        return toTopLayout;
        }

public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
        }

public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
        }

public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
        }

/********* 页面相关属性 *********/
@Bind(R.id.relative_tab_bac)
RelativeLayout relativeTabBac;
@Bind(R.id.recycler_indicator)
RecyclerIndicatorView recIndicator;
@Bind(R.id.viewpager)
HackyViewPager viewpager; // 页面容器
/**
 * Created in initPresenter, so initPresenter must run before lazyLoad can load data.
 */
private IndexDdqPresenter presenter;

@Bind(R.id.linear_loading)
LinearLayout linearLoading;

/********* 消息&错误提醒 *********/
@Bind(R.id.image_error_reminder)
ImageView imageErrorReminder;
@Bind(R.id.tv_error_reminder)
TextView tvErrorReminder;
@Bind(R.id.btn_error_reload)
Button btnErrorReload;
@Bind(R.id.linear_error_reload)
LinearLayout linearErrorReload;
private static RelativeLayout floatButtonLayout;
private static LinearLayout floatNumLayout;


/**
 * 页面实例获取
 *
 * @return 页面实例
 */
public static IndexDdqNewFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
        }

@Override
public LinearLayout getErrorLayout() {
        return linearErrorReload;
        }

@Override
public Button getReloadButton() {
        return btnErrorReload;
        }


/**
 * 初始化Presenter
 */
@Override
public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
        }

/**
 * 可见加载数据
 */
@Override
protected void lazyLoad() {
        // Loads only while the pager still has no adapter, so later visibility changes do not
        // reload shown data. Any exception from the load is logged and swallowed, and the page
        // stays as it was.
        if (isVisibleToUser && isPrepared) {
        try {
        if (viewpager != null && viewpager.getAdapter() == null) {
        presenter.loadData();
        }
        } catch (Exception e) {
        LogUtil.log("IndexDdqNewFragment-error-->" + e.toString());
        }
        }
        }

@Override
protected void onVisible() {
        super.onVisible();
        //百度自定义
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_咚咚抢");
        PageStatUtil.recordPage(getContext(), "咚咚抢");
        }

        @Override
protected void onInvisible() {
        super.onInvisible();
        // The end statistics run only when isPageStarted is set.
        if (isPageStarted) {
        //百度自定义
        StatService.onPageEnd(getActivity(), "咚咚抢");
        StatAgent.onPageEnd();
        }
        }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
        }

@Override
protected void initView() {
        // Reads the static appBarLayout, so inflateView must already have run for this instance.
        // The listener writes into the shared static offset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
@Override
public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        IndexDdqNewFragment.verticalOffset = verticalOffset;
        }
        });
        // Setting isPrepared must come before the load check. Otherwise lazyLoad returns
        // without loading, even when the page is already visible.
        isPrepared = true;
        // 可见加载数据
        lazyLoad();
        }


/**
 * Fragment对应视图加载-初始化页面实例
 *
 * @param inflater           控件转视图工具
 * @param container          容器
 * @param savedInstanceState 前一操作状态（未使用）
 */
@Override
protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the layout root comes back unattached; with true, inflate would
        // add it to container and return container instead.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumView = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        }

/**
 * Fragment视图销毁
 */
@Override
public void onDestroyView() {
        super.onDestroyView();
        //视图释放
        ButterKnife.unbind(this);
        // Releases the static views, with the app bar listener that holds this page, unless a newer
        // instance has already replaced them.
        if (appBarLayout == rootView.findViewById(R.id.app_bar_layout)) {
        coordinatorLayout = null;
        toTopLayout = null;
        currentNumView = null;
        totalNumView = null;
        appBarLayout = null;
        floatButtonLayout = null;
        floatNumLayout = null;
        }
        }

@Override
public RelativeLayout getEmptyLayout() {
        // The tab background container doubles as the layout this host view reports as empty.
        return relativeTabBac;
        }

@Override
public HackyViewPager getViewPager() {
        return viewpager;
        }

@Override
public Activity getHostActivity() {
        return mActivity;
        }

@Override
public FragmentManager getPagerFragmentManager() {
        // Uses the child fragment manager, so the pager's pages are nested in this fragment and
        // destroyed with it, not with the activity.
        return getChildFragmentManager();
        }

@Override
public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
        }

@Override
public LinearLayout getLoadingLayout() {
        return linearLoading;
        }


/**
 * Returns true for every key except back, so only KEYCODE_BACK yields false. The event argument is
 * not read.
 */
public static boolean shouldIgnoreKey(int keyCode, KeyEvent event) {
        if(keyCode != KeyEvent.KEYCODE_BACK){
        return true;
        }else{
        return false;
        }
        }
}

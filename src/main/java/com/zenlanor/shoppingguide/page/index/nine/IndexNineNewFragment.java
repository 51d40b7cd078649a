/*
 * Hosts a page with a top navigation RecyclerView, a tab strip over a ViewPager, pull-to-refresh,
 * and loading and error views. Data loading is left to an IndexNineNewPresenter, which reaches
 * these views through the IndexNineNewView getters. Order matters: inflateView inflates the layout
 * and stores the swipe, coordinator and app bar views in static fields. initView then adds the tab
 * layout, wires refresh and the app bar listener, sets isPrepared and calls lazyLoad, which asks
 * the presenter to load while the pager has no adapter. Pull-to-refresh starts disabled and then
 * follows the app bar offset. onDestroyView unbinds the fields and clears the statics if they
 * still belong to this instance.
 */
package com.zenlanor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.zenlanor.shoppingguide.page.index.nine.presenter.IndexNineNewPresenterImpl;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zenlanor.shoppingguide.ui.widget.HackyViewPager;
import com.zenlanor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zenlanor.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexNineNewView {
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.tab)
    FrameLayout indicatorBase;

    // 下拉刷新 view
    public static SwipeToLoadLayout swipeToLoadLayout;

    // 加载中 view
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    // 错误重载 view
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    // 悬浮按钮 view
    private static RelativeLayout floatBtnLayout;
    /**
     * The float-button views are looked up in rootView by initView. Because they are static, they
     * outlive the instance until onDestroyView clears them. Only three of the five have public
     * getters.
     */
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;

    /**
     * These static views are reassigned by every instance's inflateView, so they point at the
     * views of the most recently inflated instance until its onDestroyView clears them.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Holds the last verticalOffset reported by the app bar listener in initView. It is 0 when the
     * bar is fully expanded and negative as the bar collapses.
     */
    public static int appBarOffset = 0;

    IndexNineNewPresenter presenter;

    private CustomTabLayout customTabLayout;

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Returns true for every key code except KEYCODE_BACK, and the event argument does not change
     * the result. For example, KEYCODE_MENU gives true and KEYCODE_BACK gives false.
     */
    public static boolean isNonBackKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return true;
        else return false;
    }

    /**
     * The tag is stored under the key "tag" in the bundle handed to setArguments.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment indexNineNewFragment = new IndexNineNewFragment();
        indexNineNewFragment.setArguments(bundle);
        return indexNineNewFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onPause() {
       super.onPause();
    }

    @Override
    public void initPresenter() {
        // The presenter is built with this fragment as its view, so it works through the getters
        // below.
        presenter = new IndexNineNewPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // isVisibleToUser and isPrepared are inherited flags. Both must be true, and isPrepared
        // becomes true only at the end of initView.
        if (isVisibleToUser && isPrepared) {
            try {
                // The pager's adapter acts as the guard: once an adapter is set, later calls skip
                // the load, so returning to the page does not reload it.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the class's simple name plus a suffix, for example
        // "IndexNineNewFragment_九块九".
        StatAgent.onPageStart(getClass().getSimpleName() + "_九块九");

        PageStatUtil.recordPage(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end event is sent only when the inherited isPageStarted flag is set.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initView() {
        // The tab layout is inflated with attachToRoot false and then added explicitly.
        // customTabLayout is looked up inside it, so indicatorBase must already be bound here.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        customTabLayout = (CustomTabLayout) indicatorBase.findViewById(
                R.id.custom_smart_text_tab);
        customTabLayout.setTabTextSize(14.0F, 14.0F);
        customTabLayout.setScrollOffset(5);

        // swipeToLoadLayout and appBarLayout are assigned in inflateView, so that must run first
        // or these calls fail on null.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false); // 首次加载阶段下拉刷新功能予以禁用

        // These lookups search the inherited rootView that inflateView set, and they overwrite
        // whatever another instance stored in the statics.
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.
                relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.
                linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.
                linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.
                tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.
                tv_float_btn_num_total);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // For example, an offset of -40 disables pull-to-refresh and a return to 0 enables
                // it again, which also lifts the first-load disable set above.
                appBarOffset = verticalOffset;
                if (appBarOffset >= 0) { // AppBarLayout 正常状态
                    swipeToLoadLayout.setRefreshEnabled(true); // 开启下拉刷新功能
                } else { // AppBarLayout 其他状态
                    swipeToLoadLayout.setRefreshEnabled(false); // 禁用下拉刷新功能
                }
            }
        });

        // Set only after every view is wired, so lazyLoad never runs against
        // half-initialized views.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        // mActivity is inherited and returned as is.
        return mActivity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container only supplies layout parameters.
        // rootView is the tree that initView and onDestroyView search.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getChildManager() {
        // Gives the presenter this fragment's child fragment manager rather than the activity's.
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After super.onDestroyView(), this nulls the eight @Bind fields; customTabLayout keeps its
        // reference.
        ButterKnife.unbind(this);
        // Releases the static views unless a newer instance has already replaced them.
        if (appBarLayout == rootView.findViewById(R.id.app_bar_layout)) {
            swipeToLoadLayout = null;
            coordinatorLayout = null;
            appBarLayout = null;
            floatBtnLayout = null;
            floatBtnNumLayout = null;
            floatBtnToTopLayout = null;
            floatBtnNumCurrent = null;
            floatBtnNumTotal = null;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Called by swipeToLoadLayout once initView registers this fragment as its listener. The
        // actual reload is left to the presenter.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // Returns the shared static field, so after onDestroyView clears it this returns null. If
        // a newer instance has inflated since, it returns that instance's view.
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

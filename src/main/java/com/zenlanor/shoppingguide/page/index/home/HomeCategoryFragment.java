/*
 * Shows one category's goods in a two-column grid that loads lazily. newInstance stores the
 * category in the arguments, inflateView reads it back, and initView configures the grid and
 * pull-to-refresh before the first load. Loading, list setup and listeners are handed to a
 * CategoryPresenter, which reaches the views through the GoodsListViewProvider getters here. The
 * floating button, counters, to-top control and divider come from IndexHomeFragment's static
 * getters instead of this layout. Visibility changes start and end page statistics under the
 * category name, and the @Bind fields hold views only between onCreateView and onDestroyView.
 */
package com.zenlanor.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.zenlanor.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseFragment;
import com.zenlanor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.zenlanor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.zenlanor.shoppingguide.util.PageStatUtil;
import com.zenlanor.shoppingguide.util.log.LogUtil;
import com.zenlanor.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Describe: 分类 - 商品列表 Fragment
 */
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, GoodsListViewProvider {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Created in initPresenter. lazyLoad calls it without a null check, so it must exist before
     * initView runs.
     */
    private CategoryPresenter presenter;
    /**
     * Null until initView creates it, so getGridLayoutManager returns null before then.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * 当前分类 ID
     */
    private String categoryId = "";
    /**
     * 当前分类名称
     */
    private String categoryName = "";

    /**
     * Both values are stored as strings. categoryId goes through "" +, so 12 becomes "12", and
     * getPageTag returns that text. A null categoryName becomes the text "null", which passes the
     * isEmpty check in inflateView.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        // The category travels in the arguments Bundle rather than in fields because arguments are
        // restored when the system recreates the fragment, while plain fields are not.
        Bundle bundle = new Bundle();
        bundle.putString("category_id", "" + categoryId);
        bundle.putString("category_name", "" + categoryName);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // End events are sent only while isPageStarted is true. categoryName must be the same name
        // that onVisible passed to StatService.onPageStart.
        if (isPageStarted) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The StatAgent label carries a fixed prefix, so category "Women" gives "首页列表_Women".
        // StatService gets the bare name, which is the one onInvisible later ends.
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(mActivity.getApplicationContext(), categoryName);
        PageStatUtil.recordPageView(getPageName(), categoryName);
    }

    @Override
    protected void lazyLoad() {
        // Returns early until both flags are set. initView sets isPrepared and then calls this
        // again.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        // Position 1 is set on every call that passes the guard. When the list already has an
        // adapter it is overwritten with the first visible item, which GridLayoutManager reports
        // as -1 when nothing is laid out.
        presenter.updatePosition(1);
        // A missing adapter marks the first load. setupList and setupListeners run only then, and
        // loadData is asked with 70002, whereas onRefresh passes 70001.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.setupList();
            presenter.setupListeners();
            // 首次加载
            presenter.loadData(70002);
        } else {
            presenter.updatePosition(gridLayoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        // 设置固定大小
        recyclerGoodsList.setHasFixedSize(true);
        // 设置两列
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.TYPE_GRID, 5));
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Must be set before lazyLoad, or the guard there returns and nothing loads.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments() is dereferenced without a check, so the fragment must be built through
        // newInstance or given the same keys. An empty id keeps the "" default.
        String argCategoryId = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(argCategoryId)) {
            categoryId = argCategoryId;
        }
        String argCategoryName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(argCategoryName)) {
            categoryName = argCategoryName;
        }
        LogUtil.debug("HomeCategoryFragment_inflateView--categoryID-->" + categoryId);
        LogUtil.debug("HomeCategoryFragment_inflateView--categoryName-->" + categoryName);
    }

    /**
     * Pull-to-refresh reloads through the presenter with 70001, not the 70002 of the first load,
     * and does not repeat the list and listener setup.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        presenter.loadData(70001);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its GoodsListViewProvider and reads views
        // through the getters below. The bound ones return null outside the onCreateView to
        // onDestroyView window.
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageTag() {
        // Returns the category ID text, such as "12" from newInstance(name, 12), or "" when the
        // arguments carried none.
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // This getter and the following shared ones return views owned by IndexHomeFragment
        // through its static getters. HomePickFragment hands its presenter the same widgets.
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
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from super is the one the binding searches. All eight bound ids must be in it,
        // or binding fails.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null before this call and again after onDestroyView().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after super.onDestroyView(). The binder sets every bound field to null, so nothing
        // may use them afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

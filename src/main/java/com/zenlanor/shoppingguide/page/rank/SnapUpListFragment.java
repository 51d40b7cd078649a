package com.zenlanor.shoppingguide.page.rank;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.zenlanor.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseFragment;
import com.zenlanor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.zenlanor.shoppingguide.util.PageStatUtil;
import com.zenlanor.shoppingguide.util.log.LogUtil;
import com.zenlanor.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * Shows one category's ranking list in a vertical recycler and leaves loading and display to a
 * presenter built with this fragment as its view. The category id travels from newInstance through
 * the "cid" argument into inflateView. Loading is lazy: initView marks the view prepared and calls
 * lazyLoad, which does nothing until the fragment is also visible to the user. The floating-button
 * getters hand back SnapUpNewActivity's static views, so those controls exist only while that
 * activity is alive.
 */
public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        SnapUpListView {

    /**
     * This field is static, so every instance shares it. onResume() sets it to 1 and onPause() sets it to 0,
     * and the last call wins across all pages.
     */
    public static int sVisibleState = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    private LinearLayoutManager layoutManager;
    private SnapUpListPresenter presenter;
    /**
     * Stays -1 until inflateView reads "cid" from the arguments.
     */
    private int categoryId = -1;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Fragments must be created through this method, because inflateView calls getInt on
     * getArguments(), which is null when no bundle was set.
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        sVisibleState = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        sVisibleState = 1;
    }

    /**
     * Returns early until the view is prepared and visible to the user. On the first pass with no
     * adapter, the position stays at 1 and the list is built and loaded. A later pass keeps the
     * adapter and replaces that 1 with the first visible row: if row 12 is at the top, the
     * presenter ends at 12.
     */
    @Override
    protected void lazyLoad() {
        LogUtil.log("SnapUpListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        presenter.updateCurrentPosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            // When there is no host activity, nothing is loaded and the adapter stays null, so the
            // next call to lazyLoad takes this branch again.
            if (mActivity != null) {
                presenter.initList();
                presenter.loadData(70004);
            }
        } else {
            presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        // isPrepared is set only after the layout manager is attached, since lazyLoad may call
        // layoutManager.findFirstVisibleItemPosition.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is registered, but pull-to-refresh is turned off on the next line,
        // so onRefresh is reached only while refresh is enabled on the layout.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);// 关闭下拉刷新
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        categoryId = getArguments().getInt("cid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are filled from the view the base class returns, and ButterKnife.unbind
        // in onDestroyView nulls them again, so they are usable only between these two calls.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * This getter and the other floating-button getters read SnapUpNewActivity's static fields.
     * They return null before that activity's onCreate has run and after its onDestroy has cleared
     * them.
     */
    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return SnapUpNewActivity.getFloatBtnNumLayout();
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return SnapUpNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return SnapUpNewActivity.getFloatBtnToTopLayout();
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
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getCurrentNumText() {
        return SnapUpNewActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return SnapUpNewActivity.getTotalNumText();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The category id is logged only on the first visible pass, while recordPage runs on every
        // one.
        if (isFirstVisible) {
            LogUtil.log("SnapUpListFragment_onVisible---->" + categoryId);
        }

        PageStatUtil.recordPage(getContext(), "榜单");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }
}

package com.zenlanor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.zenlanor.shoppingguide.model.RushBuyRoundBean;
import com.zenlanor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseFragment;
import com.zenlanor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.zenlanor.shoppingguide.util.PageStatUtil;
import com.zenlanor.shoppingguide.util.log.LogUtil;
import com.zenlanor.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 首页列表界面
 */
public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,
		OnItemClickListener, IndexDdqListView {

	@Bind(R.id.swipe_target)
	BetterRecyclerView recyclerGoodsList;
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

	private LinearLayoutManager layoutManager;

	private IndexDdqListPresenter presenter;

	/**
	 * Starts non-null so getRushBuyRound never returns null before inflateView replaces it
	 * with the round passed to newInstance.
	 */
	private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();

	private int scrollOffset = 0;
	// 当前View是否可见
	public static int pageVisible = 0;

	/**
	 * 创建实例
	 *
	 * @param rushBuyRound 抢购场次
	 * @return 新的Fragment
	 */
	public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound) {
		Bundle args = new Bundle();
		// inflateView reads this back under the same "rushBuyRound" key, so both places must
		// use the same string.
		args.putSerializable("rushBuyRound", rushBuyRound);
		IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binding happens after super.onCreateView has built the view, so the @Bind fields stay
		// null until this line runs.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void inflateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list,
                container, false);
		// Replaces the default round with the one given to newInstance.
		rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable(
				"rushBuyRound");
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		// 是否有当前页面是否有抢购场次
		if (isVisibleToUser) {
			if (rushBuyRound.getRound_show() != null) {
			}
		}
	}

	/**
	 * Last raw screen position seen on ACTION_DOWN or ACTION_MOVE, used to work out the per-move
	 * delta in the touch listener.
	 */
	int lastTouchX = 0;
	int lastTouchY = 0;

	@Override
	protected void initView() {
		recyclerGoodsList.setHasFixedSize(true);
		// 设置布局管理器
		layoutManager = new LinearLayoutManager(mActivity,
				LinearLayoutManager.VERTICAL, false);
		// The layout manager must be set before isPrepared and lazyLoad, because
		// lazyLoad reads layoutManager once an adapter exists.
		recyclerGoodsList.setLayoutManager(layoutManager);
		// 设置列表项的间距
		recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
				10018, 15));
		// 页面(布局)初始化完成
		isPrepared = true;
		// Loads only if the page is already visible. Otherwise nothing happens here, and loading
		// waits for a later call of lazyLoad.
		lazyLoad();

		mSwipeToLoadLayout.setOnRefreshListener(this);
		recyclerGoodsList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent ev) {
				// Raw coordinates measure the drag on screen, not relative to the view. With a
				// last Y of 300 and a new Y of 320, dy = 20, a downward drag.
				final int x = (int) ev.getRawX();
				final int y = (int) ev.getRawY();
				switch (ev.getAction()) {
					case MotionEvent.ACTION_DOWN:
						lastTouchX = x;
						lastTouchY = y;
						break;
					case MotionEvent.ACTION_MOVE:
						final int dx = x - lastTouchX;
						final int dy = y - lastTouchY;
						lastTouchX = x;
						lastTouchY = y;
						// 下拉时头部未完全展开则先展开头部，不触发刷新
						if (dy > 0) {
							if (IndexDdqNewFragment.verticalOffset < 0) {
								IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
								// Refresh stays disabled until a later downward move finds the
								// offset at 0 or above. Upward moves never change the refresh
								// setting.
								mSwipeToLoadLayout.setRefreshEnabled(false);
							} else {
								mSwipeToLoadLayout.setRefreshEnabled(true);
							}
						}
						LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + dy);
						break;
				}
				// Returning false leaves the event unconsumed, so the list and SwipeToLoadLayout still
				// handle the gesture themselves.
				return false;
			}
		});

	}

	@Override
	protected void lazyLoad() {
		// 页面可见并初始化完成
		if (isVisibleToUser && isPrepared) {
			// 计数位置先回到1
			presenter.updateCurrentPosition(1);
			// Only the first visible load builds the list and requests data, and only once the
			// activity exists. Later calls only restore the position.
			if (recyclerGoodsList.getAdapter() == null) {
				// 初始化完成，没有适配器，加载商品数据
				if (mActivity != null) {
					presenter.initListView();
					// The first load passes 70004 and pull-to-refresh passes 70001, so the
					// presenter can tell the two requests apart by this value.
					presenter.loadData(70004);
				}
			} else {
				presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
			}
		}
	}

	/*********************************************************************************
     * 				下拉刷新、轮播Item
     ********************************************************************************/
	/*下拉刷新*/
	@Override
	public void onRefresh() {
		presenter.loadData(70001);
	}

/*********************************************************************************
     * 				页面生命周期
     ********************************************************************************/
	@Override
	public void onResume() {
		super.onResume();
		// Static, so one value is shared by every instance. Whichever list page ran one of these
		// two methods last decides it.
		pageVisible = 1;
	}

	@Override
	public void onPause() {
		super.onPause();
		pageVisible = 0;
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		if (isVisibleToUser) {
			// 是否有当前页面是否有抢购场次
			if (rushBuyRound.getRound_show() != null) {
				// Recorded only for the current page, and only when the round has a round_show
				// value.
				PageStatUtil.recordPage(getContext(), "咚咚抢");
			}
		}
	}

	@Override
	public void initPresenter() {
		presenter = new IndexDdqListPresenter(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls every view field the ViewBinder set, so any later use of those fields throws
		// NullPointerException.
		ButterKnife.unbind(this);
	}

	@Override
	public void onItemClick(int i) {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

/*********************************************************************************
     * IndexDdqListView 接口方法实现
     ********************************************************************************/
	/**
	 * 获取上下文,activity
	 */
	@Override
	public Activity getListActivity() {
		return mActivity;
	}

	/**
	 * 获取列表填充的RecyclerView
	 *
	 * @return RecyclerView
	 */
	@Override
	public BetterRecyclerView getRecyclerView() {
		return recyclerGoodsList;
	}

	/**
	 * 获取当前决定请求URL的抢购场次
	 *
	 * @return RushBuyRoundBean
	 */
	@Override
	public RushBuyRoundBean getRushBuyRound() {
		return rushBuyRound;
	}

	/**
	 * 获取下拉刷新框架
	 *
	 * @return SwipeToLoadLayout
	 */
	@Override
	public SwipeToLoadLayout getSwipeToLoadLayout() {
		return mSwipeToLoadLayout;
	}

	/**
	 * 获取Recycler View 带有分隔条布局管理器
	 *
	 * @return LinearLayoutManager
	 */
	@Override
	public LinearLayoutManager getLayoutManager() {
		return layoutManager;
	}

	@Override
	public RelativeLayout getEmptyBaseLayout() {
		return relativeEmptyBase;
	}

	@Override
	public RelativeLayout getFloatButtonLayout() {
		// This and the coordinator and app bar getters below come from static methods on
		// IndexDdqNewFragment, so all list pages share the same host views.
		return IndexDdqNewFragment.getFloatButtonLayout();
	}

	@Override
	public LinearLayout getParentErrorLayout() {
		return ((IndexDdqNewFragment) getParentFragment()).getErrorLayout();
	}

	@Override
	public LinearLayout getParentLoadingLayout() {
		return ((IndexDdqNewFragment) getParentFragment()).getLoadingLayout();
	}

	/**
	 * 获取协调布局者
	 *
	 * @return 协调布局者
	 */
	@Override
	public CoordinatorLayout getCoordinatorLayout() {
		return IndexDdqNewFragment.getCoordinatorLayout();
	}

	/**
	 * 获取AppBar
	 *
	 * @return AppBar 布局
	 */
	@Override
	public AppBarLayout getAppBarLayout() {
		return IndexDdqNewFragment.getAppBarLayout();
	}

	/**
	 * 数据加载失败布局
	 *
	 * @return LinearLayout
	 */
	@Override
	public LinearLayout getErrorReloadLayout() {
		return linearErrorReload;
	}

	/**
	 * 数据加载中布局
	 *
	 * @return LinearLayout
	 */
	@Override
	public LinearLayout getLoadingLayout() {
		return linearLoading;
	}

	/**
	 * 错误页面重新加载按钮
	 *
	 * @return Button
	 */
	@Override
	public Button getErrorReloadButton() {
		return btnErrorReload;
	}

}

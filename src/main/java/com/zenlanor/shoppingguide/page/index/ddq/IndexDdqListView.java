package com.zenlanor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zenlanor.shoppingguide.model.RushBuyRoundBean;
import com.zenlanor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 抢购界面
 */
public interface IndexDdqListView {
	/**
	 * 获取上下文
	 */
	Activity getListActivity();

	/**
	 * 获取列表填充的RecyclerView
	 *
	 * @return RecyclerView
	 */
	BetterRecyclerView getRecyclerView();

	/**
	 * 获取当前决定请求URL的抢购场次
	 *
	 * @return RushBuyRoundBean
	 */
	RushBuyRoundBean getRushBuyRound();

	/**
	 * 获取下拉刷新框架
	 *
	 * @return SwipeToLoadLayout
	 */
	SwipeToLoadLayout getSwipeToLoadLayout();

	/**
	 * 获取Recycler View 带有分隔条布局管理器
	 *
	 * @return LinearLayoutManager
	 */
	LinearLayoutManager getLayoutManager();

	/**
	 * The list page's own empty layout, taken from its inflated view.
	 */
	RelativeLayout getEmptyBaseLayout();

	/**
	 * 获取父亲悬浮按钮布局
	 *
	 * @return RelativeLayout
	 */
	RelativeLayout getFloatButtonLayout();

	/**
	 * 获取父亲错误界面
	 * @return LinearLayout
     */
	LinearLayout getParentErrorLayout();

	/**
	 * 获取父亲加载中界面
	 * @return LinearLayout
     */
	LinearLayout getParentLoadingLayout();

	/**
	 * 获取父亲垂直协调布局者
	 *
	 * @return CoordinatorLayout
	 */
	CoordinatorLayout getCoordinatorLayout();

	/**
	 * 获取父亲头布局
	 *
	 * @return AppBarLayout
	 */
	AppBarLayout getAppBarLayout();

	/**
	 * 数据加载失败布局
	 *
	 * @return LinearLayout
	 */
	LinearLayout getErrorReloadLayout();

	/**
	 * 数据加载中布局
	 *
	 * @return LinearLayout
	 */
	LinearLayout getLoadingLayout();

	/**
	 * 错误页面重新加载按钮
	 *
	 * @return Button
	 */
	Button getErrorReloadButton();

}

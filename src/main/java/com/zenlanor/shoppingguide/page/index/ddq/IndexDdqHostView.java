package com.zenlanor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlanor.shoppingguide.ui.widget.HackyViewPager;
import com.zenlanor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 抢购轮换列表承载者
 */

public interface IndexDdqHostView {

    /**
     * 获取当前承载者所属的activity
     *
     * @return 返回当前承载者所属的activity
     */
    Activity getHostActivity();

    /**
     * 获取指示器控件
     *
     * @return 返回标题指示器
     */
    RecyclerIndicatorView getIndicatorView();

    /**
     * 获取加载中布局
     *
     * @return 返回页面的加载中布局
     */
    LinearLayout getLoadingLayout();

    /**
     * 内容显示错误视图
     *
     * @return the error linear layout
     */
    LinearLayout getErrorLayout();

    /**
     * 错误页面重载按钮
     *
     * @return 返回错误页面的重载按钮ui
     */
    Button getReloadButton();

    /**
     * 空页面缺省
     *
     * @return the relative layout
     */
    RelativeLayout getEmptyLayout();

    /**
     * 获取当前的pager控件
     *
     * @return 获取视图pager控件
     */
    HackyViewPager getViewPager();

    /**
     * 获取pager 内容的fragment容器
     *
     * @return the pager fragment manager
     */
    FragmentManager getPagerFragmentManager();


}

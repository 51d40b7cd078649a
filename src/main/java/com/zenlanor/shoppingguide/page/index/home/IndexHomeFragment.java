/*
 * Runs the home tab. It adds a custom tab strip, asks IndexHomeController for the classify pages,
 * the today-new classify list, the search bar text and the floating ad, and then wires the click
 * and page-change handlers. The controller is built with this fragment and can reach views through
 * the IndexHomeViewProvider getters. The today-new popup is a two-state toggle: todayPopState is 0
 * when closed and 1 when open, and toggleTodayPop drives it. Search, footprint and page-selection
 * actions each close the popup first. initView reads the static views from inflateView, the @Bind
 * fields such as tab, and the presenter set by initPresenter, so all three must be in place before
 * it runs.
 */
package com.zenlanor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.cache.classify.SelectedClassifyStore;
import com.zenlanor.shoppingguide.model.db.Today_Classify;
import com.zenlanor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.zenlanor.shoppingguide.page.index.aindex.IndexActivity;
import com.zenlanor.shoppingguide.page.index.home.presenter.IndexHomeController;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zenlanor.shoppingguide.ui.widget.DragFloatView;
import com.zenlanor.shoppingguide.ui.widget.HackyViewPager;
import com.zenlanor.shoppingguide.ui.widget.MyGridView;
import com.zenlanor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zenlanor.shoppingguide.util.PageStatUtil;
import com.zenlanor.shoppingguide.util.common.DensityUtils;
import com.zenlanor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * Home page fragment: classify ViewPager, the "today new" classify grid popup, search and
 * footprint entries, and the floating ad. Many views are static so that static helpers such as
 * showPushedPage, handleBackKey and reloadTodayClassify can reach them without an instance. They
 * hold the views from the latest inflateView call until its onDestroyView.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViewProvider {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    /**
     * Tapping this entry scrolls the tab strip back to its start and selects page 0.
     */
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    /**
     * onPageSelected recolours this text: one colour while page 0 is selected and another for
     * every other page.
     */
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;

    //--今日断网重联部分--//
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    /**
     * Handed to the controller through getErrorReloadLayout.
     */
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    //首页悬浮广告位
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    // 今日上新
    public static HackyViewPager viewPager;
    private static LinearLayout layoutTodayPop;//今日上新分类网格布局
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;// 今日上新分类网格
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * Holds 0 for closed and 1 for open. The linearTodayDeploy click handler reads it to choose
     * between opening and closing the popup.
     */
    private static int todayPopState;
    private static LinearLayout linearTitleTodayNew;
    private static LinearLayout linearFloatToTop;
    private static RelativeLayout relativeFloatBtn;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;

    /**
     * Returns null before inflateView runs and after onDestroyView releases the static views.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    private static View viewCutLine;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatToTop;
    }

    /**
     * Needs a live controller: presenter is set by initPresenter and set to null in onDestroyView.
     */
    public static void reloadTodayClassify() {
        presenter.loadTodayClassify();
    }

    /**
     * toggleTodayPop calls reset on rotateDeployAnim before replacing it, so it must already hold
     * an animation. The linearTodayDeploy click handler loads one before its first toggle.
     */
    private static Animation rotateDeployAnim;
    private static Animation popAnim;
    private static Animation layoutDismissAnim;

    private static IndexHomeController presenter;

    private CustomTabLayout customTabLayout;

    //当前进来消息时，页面的状态
    public static boolean handlingPush = false;

    /**
     * Does nothing unless the popup view exists and IndexActivity.isFromPush is set. It then
     * closes the popup and picks the page whose classify cid, turned into a string, equals the
     * stored selected cid. Example: cids 5, 12 and 30 with a stored "12" give page 1. When nothing
     * matches, page 0 is used. If several pages match, the last one wins.
     */
    public static void showPushedPage() {
        handlingPush = layoutTodayPop != null && IndexActivity.isFromPush;
        if (handlingPush) {
            toggleTodayPop(false);//隐藏推荐弹窗
            List<Today_Classify> classifyList = IndexHomeController.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + classifyList.size());
            int currentPage = 0;
            if (classifyList != null && classifyList.size() > 0) {
                String cid = SelectedClassifyStore.getSelectedCid();
                for (int i = 0; i < classifyList.size(); i++) {
                    String id = classifyList.get(i).getCid() + "";
                    if (id.equals(cid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            // Clearing the flag stops the same push from switching pages again on a later call.
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }


    /**
     * The popup is closed before the pager moves, so the chosen page is not left covered by the
     * grid.
     */
    private void selectPage(int position) {
        toggleTodayPop(false);
        viewPager.setCurrentItem(position, true);
    }

    // 返回键在弹窗未显示时不消费，其它按键一律视为已处理
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean consumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                consumed = false;
            }
        }
        return consumed;
    }

    /**
     * The controller fills the grid first. Then a tap on grid position pos selects pager page pos,
     * so the grid order has to match the pager order. The float button is also hidden on that tap.
     */
    private void setupPopGrid() {
        presenter.setupTodayClassifyGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                selectPage(pos);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Records a stat event and closes the popup, then hands navigation to the controller.
     */
    private void onSearchClick() {

        //首页搜索统计
        StatAgent.onEvent(mActivity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);
        presenter.toSearch();
    }

    /**
     * Records a stat event, closes the popup and opens the browsed-goods footprint screen.
     */
    private void onFootClick() {
        //首页足迹统计
        StatAgent.onEvent(mActivity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        mActivity.startActivity(intent);
    }


    /**
     * The text is stored under the "tag" key in the Bundle passed to setArguments(args).
     */
    public static IndexHomeFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("tag", text);
        IndexHomeFragment frg = new IndexHomeFragment();
        frg.setArguments(args);
        return frg;
    }

    /**
     * Opening plays the 0→180 rotation and the grid show animation, sets state 1 and hides the
     * float button. Closing plays the 180→360 rotation and the grid dismiss animation. The layout
     * stays visible until that dismiss animation ends, and only then is it set to GONE.
     */
    private static void toggleTodayPop(boolean isPopUp) {
        if (isPopUp) {
            rotateDeployAnim.reset();
            rotateDeployAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateDeployAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            todayPopState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Closing a popup that is already hidden does nothing, so callers may close it without
            // first checking its state.
            if (layoutTodayPop.isShown()) {
                rotateDeployAnim.reset();
                rotateDeployAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateDeployAnim);
                popAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
                layoutDismissAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_layout_dismiss);
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // The state reads closed as soon as dismissal starts, while the layout is still
                // visible until the animation ends.
                todayPopState = 0;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexHomeFragment_onPause---->");
    }

    /**
     * presenter is static, so each instance's controller replaces any controller left by an
     * earlier instance.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexHomeController(this);
    }

    /**
     * Left empty. The data loads are started from initView.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public MyGridView getTodayDeployGrid() {
        return gridTodayDeployPop;
    }

    @Override
    public TextView getSearchDescView() {
        return tvTitleSearchDesc;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Starts page statistics and reports true to the visibility listener when one is set.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatUtil.recordPage(getContext(), "首页");
        LogUtil.log("IndexHomeFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * The listener hears false on every call. The page-end statistic is recorded only when the
     * base class's isPrepared flag is set.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (isPrepared) {
            StatAgent.onPageEnd();
            LogUtil.log("IndexHomeFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // @Bind fields are null until this bind runs on the view from super.onCreateView, and
        // again after unbind in onDestroyView().
        ButterKnife.bind(this, view);
        LogUtil.log("IndexHomeFragment_onCreateView---->");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initView() {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The tab strip is inflated with tab as its parent but not attached, which gives it tab's
        // layout params. addView then attaches it.
        tab.addView(inflater.inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTabTextSize(14.0F, 14.0F);
        // The negative offset of 28dp is converted to pixels before it is passed to the tab strip.
        customTabLayout.setScrollOffset(-DensityUtils.dp2px(28.0));

        presenter.loadClassifyData();

        presenter.loadTodayClassify();
        presenter.loadSearchBarText();
        presenter.loadFloatAd();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        //初始化为关闭状态
        todayPopState = 0;
        // A tap on the close area or on the popup's own layout closes the popup.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTodayPop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTodayPop(false);
            }
        });
        // The rotation animation is loaded before toggling, so rotateDeployAnim is never null when
        // toggleTodayPop resets it. Each time the popup opens, the grid is set up again through
        // setupPopGrid.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateDeployAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateDeployAnim);
                if (todayPopState == 0) {
                    setupPopGrid();
                    toggleTodayPop(true);
                } else if (todayPopState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });
        // A tap on the pick entry moves the tab strip to its start as well as selecting page 0.
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击精选的时候CustomTabLayout滑动到首位
                customTabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * Sets rootView and every static view. Each new instance overwrites the statics left by the
     * previous one.
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        //今日上新部分
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Fragment getPageFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        SelectedClassifyStore.setSelectedCid("-1");
        handlingPush = false;
        // Releases the static views and controller unless a newer instance has already replaced them.
        if (viewPager == rootView.findViewById(R.id.viewpager)) {
            viewPager = null;
            layoutTodayPop = null;
            imgTodayDeploy = null;
            gridTodayDeployPop = null;
            tvTodayChoseType = null;
            viewPopClose = null;
            tvFloatBtnNumCurrent = null;
            tvFloatBtnNumTotal = null;
            linearFloatBtnNum = null;
            linearFloatToTop = null;
            relativeFloatBtn = null;
            linearTitleTodayNew = null;
            viewCutLine = null;
            presenter = null;
        }
        LogUtil.log("IndexHomeFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * Dispatches by view id. Only the search bar and the footprint entry register this listener,
     * in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;
            case R.id.linear_title_foot:
                onFootClick();
                break;
            default:
                break;
        }
    }

    /**
     * When this is null, onVisible and onInvisible report nothing.
     */
    private PageVisibilityListener visibilityListener;

    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface PageVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

}

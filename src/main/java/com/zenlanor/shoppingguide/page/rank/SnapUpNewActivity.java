/*
 * Hosts the ranking screen: a title bar with a back button, a tab container and a view pager whose
 * tabs the presenter builds through SnapUpActivityView. onCreate looks up the pager and the
 * floating-button views and keeps them in static fields. SnapUpListFragment reads those fields
 * through the static getters, so the list pages share one set of floating controls with the
 * activity. initData fills the tab container and sets tabLayout before calling initTabs.
 */
package com.zenlanor.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.rank.presenter.SnapUpActivityPresenter;
import com.zenlanor.shoppingguide.page.rank.presenter.SnapUpActivityPresenterImpl;
import com.zenlanor.shoppingguide.ui.activity.base.BaseActivity;
import com.zenlanor.shoppingguide.ui.widget.HackyViewPager;
import com.zenlanor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zenlanor.shoppingguide.util.PageStatUtil;

public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {


    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.tab)
    FrameLayout tab;
    private CustomTabLayout tabLayout;
    /**
     * These static fields are set in onCreate and shared by all instances. A newer instance
     * overwrites them, and onDestroy clears them.
     */
    private static TextView currentNumText;
    private static TextView totalNumText;
    public static HackyViewPager viewPager;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static RelativeLayout floatBtnLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    private SnapUpActivityPresenter presenter;

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // inflate is called with attachToRoot false and the result is attached through addView;
        // findViewById on tab can then reach the custom tab inside it.
        tab.addView(LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up,
                tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        // getStringExtra returns null when the extra is absent, and that null replaces the "Title"
        // default.
        title = intent.getStringExtra("intent_title");
        presenter.initTabs();
        // The activity is the click listener, so back-button taps are routed to onClick.
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpActivityPresenterImpl(this);
    }

    @Override
    protected void initListener() {

    }

    String title = "Title";

    public void closeActivity() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the back button has a case here; clicks on other views reach the default case and
        // are ignored.
        switch (view.getId()) {

            case R.id.linear_snap_up_back:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onDestroy() {
        // Releases the static views unless a newer instance has already replaced them.
        if (viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
            currentNumText = null;
            totalNumText = null;
            floatBtnNumLayout = null;
            floatBtnToTopLayout = null;
            floatBtnLayout = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the same page name as SnapUpListFragment.onVisible, on every resume.
        PageStatUtil.recordPage(getApplicationContext(), "榜单");
    }
}

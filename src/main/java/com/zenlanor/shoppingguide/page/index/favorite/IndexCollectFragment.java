/*
 * Fragment for the favorites tab. It inflates the favorites layout, binds its views with
 * ButterKnife and exposes each one through CollectView getters to a CollectPresenter, which does
 * the actual loading and list handling. initPresenter has to create the presenter before initView,
 * onResume, onVisible or onRefresh run, because each of them calls it. initView makes one request
 * with code 70002, and later reloads on resume, on becoming visible and on pull-to-refresh all use
 * code 70001. The first time the fragment becomes visible it also checks the login state, opens
 * the login page once if the user is logged out, and records a page view under the current title.
 */
package com.zenlanor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.favorite.CollectView;
import com.zenlanor.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.zenlanor.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.zenlanor.shoppingguide.page.personal.login.UserLoginActivity;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zenlanor.shoppingguide.util.PageStatUtil;
import com.zenlanor.shoppingguide.util.common.LoginChecker;
import com.zenlanor.shoppingguide.util.log.LogUtil;

/**
 * Besides the lifecycle, the class takes part as a CollectView for the presenter, an
 * OnRefreshListener for the swipe layout and a click listener whose onClick is empty.
 */
public class IndexCollectFragment extends BaseChildFragment implements View
        .OnClickListener, OnRefreshListener, CollectView {
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    protected d.h.b_2 adapter;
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
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    /**
     * Stays null until initPresenter runs, and every request path dereferences it.
     */
    private CollectPresenter presenter;
    /**
     * The text is a placeholder until initView replaces it. The same value is shown in the header
     * and passed to PageStatUtil.recordPage, so a view recorded before initView runs is logged
     * under the placeholder.
     */
    private String title = "Title";
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Both branches of checkLogin set this flag, so the login page opens at most once for each
     * fragment instance. That holds even if the user comes back still logged out.
     */
    private boolean loginChecked = false;

    // Opens the login page once if the user is not logged in.
    private void checkLogin() {
        if (!loginChecked) {
            // Both getContext() and getActivity() assume the fragment is attached. This method is
            // only reached from onVisible.
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * The tag is stored in the arguments Bundle under the key "tag", which the framework keeps
     * when it recreates the fragment. No shown code reads it back.
     */
    public static IndexCollectFragment newInstance(String tag) {
        IndexCollectFragment fragment = new IndexCollectFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * This getter and the ones after it return the bound fields as they are. They are null before
     * ButterKnife.bind and again after onDestroyView, so the presenter may only use them while the
     * view exists.
     */
    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    /**
     * Returns null while the fragment is detached, so the presenter has to be able to cope with
     * that.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    protected void lazyLoad() {
        // The body runs only when the inherited visibility flag is set and initView has set
        // isPrepared.
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.e("IndexCollectFragment-error-->" + e.toString());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is made only while the page is visible, so a hidden page does not trigger a
        // reload when its host resumes.
        if (isVisibleToUser) {
            presenter.requestData(70001);
        }

        LogUtil.debug("IndexCollectFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.debug("IndexCollectFragment-onPause->");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // This hook is inherited from the base class. Once visible, it reloads the list, runs the
        // one-time login check and logs the page view, in that order.
        if (isVisibleToUser) {
            presenter.requestData(70001);
            LogUtil.debug("IndexCollectFragment-onVisible->");
            checkLogin();
            PageStatUtil.recordPage(getContext(), title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexCollectFragment-onInvisible->");
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. The inherited rootView field holds the result.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        adapter = new d.h.b_2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen on the view returned by super, and before any getter or initView
        // touches a field. Otherwise those fields are still null.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears every view field once the view is gone, which leaves the
        // getters returning null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView() {
        // Must be set before lazyLoad, whose guard requires it.
        isPrepared = true;

        // This relies on the views already being bound, since both this line and tvGoodsListTitle
        // below dereference bound fields.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "我的收藏";
        tvGoodsListTitle.setText(title);

        // init() is called before the first requestData, and this first request uses 70002 rather
        // than the 70001 used by later reloads.
        presenter.init();
        presenter.requestData(70002);

        lazyLoad();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh makes the same 70001 request as onResume and onVisible.
        presenter.requestData(70001);
    }

    @Override
    public void initPresenter() {
        // The fragment passes itself as the CollectView, and from then on the presenter reaches
        // every view through the getters above.
        presenter = new CollectPresenterImpl(this);
    }
}

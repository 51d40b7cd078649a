/*
 * Shows the main search page: the search header, a related-word list, and hot, category and
 * history tag sections. The @Bind fields are filled in onCreateView and handed out through
 * IDtkSearchView getters to a DtkSearchPresenterImpl, which is created with this fragment as its
 * view. lazyLoad runs the presenter's init and loadData once per instance, after the view is
 * prepared and visible. Every onResume calls refreshData. setSearchKeyword fills the header with a
 * given keyword and searches at once.
 */
package com.zenlanor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zenlanor.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.zenlanor.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseFragment;
import com.zenlanor.shoppingguide.ui.widget.CleanableEditText;
import com.zenlanor.shoppingguide.util.helper.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索
 */
public class DtkSearchFragment extends BaseFragment
    implements OnLoadMoreListener, OnItemClickListener, IDtkSearchView {
  private static String TAG = DtkSearchFragment.class.getSimpleName();

  @Bind(R.id.linear_left_back)
  LinearLayout linear_left_back;
  @Bind(R.id.linear_search_keyword_bac)
  LinearLayout linearSearchEditBac;
  @Bind(R.id.edt_search_keyword)
  CleanableEditText edtSearchKeyword;
  @Bind(R.id.linear_search_keyword_tv_bac)
  LinearLayout linearSearchTvBac;
  @Bind(R.id.tv_search_keyword)
  TextView tvSearchKeyword;
  @Bind(R.id.linear_right_icon_search)
  LinearLayout linearRightIconSearch;
  @Bind(R.id.layout_search_word_relative)
  RelativeLayout layout_search_word_relative;
  @Bind(R.id.list_relative_search_word)
  ListView list_relative_search_word;
  @Bind(R.id.search_history_scrollview)
  ScrollView searchHistoryScrollview;
  @Bind(R.id.linear_hot_list)
  LinearLayout linearHotList;
  @Bind(R.id.tv_search_hot)
  TextView tvSearchHot;
  @Bind(R.id.flowlayout_search_hot)
  TagFlowLayout flowlayoutSearchHot;
  @Bind(R.id.linear_category_list)
  LinearLayout linearCategoryList;
  @Bind(R.id.tv_search_category)
  TextView tvSearchCategory;
  @Bind(R.id.flowlayout_search_category)
  TagFlowLayout flowlayoutSearchCategory;
  @Bind(R.id.linear_history_list)
  LinearLayout linearHistoryList;
  @Bind(R.id.tv_search_history)
  TextView tvSearchHistory;
  @Bind(R.id.flowlayout_search_history)
  TagFlowLayout flowlayoutSearchHistory;
  @Bind(R.id.linear_clear_history)
  LinearLayout linearClearHistory;

  private DtkSearchPresenter presenter;

  /**
   * Set after the first load that passes the guard, so init and loadData are not repeated on later
   * visibility changes. Nothing in this class resets it.
   */
  private boolean hasLoaded = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding must follow the base class's view creation so the fields refer to widgets of the
    // returned view.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void inflateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
  }

  @Override
  protected void initView() {
    // Back hides the keyboard from the search field and then closes the host activity. The null
    // check covers a click that arrives after unbind.
    linear_left_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (edtSearchKeyword != null) {
          KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
        }
        mActivity.finish();
      }
    });
    // isPrepared is set before the call so the lazyLoad guard can pass at once when the page is
    // already visible.
    isPrepared = true;
    lazyLoad();
  }

  @Override
  public void initPresenter() {
    presenter = new DtkSearchPresenterImpl(this);
  }

  @Override
  protected void lazyLoad() {
    // Example: the first time the page is visible and prepared, it runs init and loadData and sets
    // hasLoaded. When the page is hidden and shown again, execution returns here.
    if (!isVisibleToUser || !isPrepared || hasLoaded) {
      return;
    }
    presenter.init();
    presenter.loadData();
    hasLoaded = true;
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
    // onPageEnd is reported only when a page start was recorded, which keeps StatAgent calls
    // paired.
    if (isPageStarted) {
      StatAgent.onPageEnd();
    }
  }

  /**
   * 页面统计
   */
  @Override
  public void onVisible() {
    super.onVisible();
    StatAgent.onPageStart(TAG);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume with no visibility or loaded check, so initPresenter must already have
    // run. This refresh is separate from the one-time loadData.
    presenter.refreshData();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onLoadMore() {

  }

  @Override
  public void onItemClick(int position) {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public Activity getCurrentActivity() {
    return mActivity;
  }

  @Override
  public Intent getIntent() {
    // Gives the presenter the host activity's Intent, so an attached activity is required.
    return mActivity.getIntent();

  }

  public String getKeyword() {
    // Returns the trimmed text, for example " tea " gives "tea". Once the view is unbound it
    // returns an empty string.
    return edtSearchKeyword != null ? ("" + edtSearchKeyword.getText().toString()).trim() : "";
  }

  @Override
  public CleanableEditText getEdtSearchKeyword() {
    return edtSearchKeyword;
  }

  @Override
  public LinearLayout getLinearSearchTvBac() {
    return linearSearchTvBac;
  }

  @Override
  public TextView getTvSearchKeyword() {
    return tvSearchKeyword;
  }

  @Override
  public LinearLayout getLinearRightIconSearch() {
    return linearRightIconSearch;
  }

  @Override
  public LinearLayout getLinearHotList() {
    return linearHotList;
  }

  @Override
  public LinearLayout getLinearCategoryList() {
    return linearCategoryList;
  }

  /**
   * 创建实例
   *
   * @return 搜索页实例
   */
  public static DtkSearchFragment newInstance(String cName) {
    Bundle bundle = new Bundle();
    // The name is kept in the arguments Bundle under "category_tag", which Android restores when
    // it recreates the fragment.
    bundle.putString("category_tag", cName);
    DtkSearchFragment fragment = new DtkSearchFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public LinearLayout getLinearHistoryList() {
    return linearHistoryList;
  }

  @Override
  public TagFlowLayout getFlowlayoutSearchHot() {
    return flowlayoutSearchHot;
  }

  @Override
  public TagFlowLayout getFlowlayoutSearchCategory() {
    return flowlayoutSearchCategory;
  }

  @Override
  public TagFlowLayout getFlowlayoutSearchHistory() {
    return flowlayoutSearchHistory;
  }

  @Override
  public LinearLayout getLinearClearHistory() {
    return linearClearHistory;
  }

  @Override
  public RelativeLayout getLayoutSearchWordRelative() {
    return layout_search_word_relative;
  }

  @Override
  public ListView getListRelativeSearchWord() {
    return list_relative_search_word;
  }

  public void setSearchKeyword(String keyword){
    // Accepts only a non-null, non-empty keyword. The views and presenter are used unchecked, so
    // this must run while the view is bound and after initPresenter. It builds an entry with act
    // 1, shows the keyword with the cursor at its end, and calls searchWithKeyword, where the
    // all-search page calls doSearch.
    if (null != keyword && !keyword.equals("") && keyword.length() > 0) {
      Goods_Search_Hot_New mInfo = new Goods_Search_Hot_New();
      mInfo.setAct(1);
      mInfo.setName(keyword);
      mInfo.setDescribe(keyword);
      edtSearchKeyword.setText(keyword);
      tvSearchKeyword.setText(keyword);
      edtSearchKeyword.setSelection(keyword.length());
      presenter.searchWithKeyword(mInfo);
    }
  }
}

/*
 * Shows the combined-search page. It binds the header widgets and creates an
 * AllSearchPresenterImpl with itself as the view. The presenter reaches those widgets through the
 * IAllSearchView getters, and its init runs from lazyLoad once the view is prepared and the page
 * is visible. While the page is on screen, it compares the clipboard keyword with the last saved
 * one, and a new keyword brings up a dialog whose confirm button searches through the presenter.
 * setSearchKeyword lets callers push a keyword straight into the fields and run
 * presenter.doSearch.
 */
package com.zenlanor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zenlanor.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.zenlanor.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.zenlanor.shoppingguide.ui.fragment.base.BaseFragment;
import com.zenlanor.shoppingguide.ui.widget.CleanableEditText;
import com.zenlanor.shoppingguide.ui.widget.dialog.SaveKeywordDialog;
import com.zenlanor.shoppingguide.util.helper.KeyboardUtil;
import com.zenlanor.shoppingguide.cache.keyword.SearchKeywordStore;
import com.zenlanor.shoppingguide.util.helper.ClipboardKeywordUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 搜索之综合搜索
 */
public class AllSearchFragment extends BaseFragment
    implements OnLoadMoreListener, OnItemClickListener, IAllSearchView {
  private static String TAG = AllSearchFragment.class.getSimpleName();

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
  @Bind(R.id.linear_right_icon_search_all)
  LinearLayout linearRightIconSearchAll;

  private AllSearchPresenter presenter;

  /**
   * True only between onVisible and onInvisible. onResume rechecks the clipboard only while this
   * page is showing, for example after the user copies text in another app and comes back.
   */
  private boolean needCheckPending = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding must follow the base class's view creation so the @Bind fields point at widgets of
    // the returned view. They stay null until this call.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void inflateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
  }

  @Override
  protected void initView() {
    // Back hides the soft keyboard from the search field and then closes the host activity. The
    // null check covers a click that arrives after unbind.
    linear_left_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (edtSearchKeyword != null) {
          KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
        }
        mActivity.finish();
      }
    });
    // isPrepared is set before the call so the guard in lazyLoad can pass right away if the page
    // is already visible.
    isPrepared = true;
    lazyLoad();
  }

  @Override
  public void initPresenter() {
    presenter = new AllSearchPresenterImpl(this);
  }

  @Override
  protected void lazyLoad() {
    // Both flags must hold. Nothing records a finished load here, so presenter.init runs again
    // every time execution gets past this guard.
    if (!isVisibleToUser || !isPrepared) {
      return;
    }
    presenter.init();
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
    // onPageEnd is reported only when a page start was recorded, which keeps start and end calls
    // paired.
    if (isPageStarted) {
      StatAgent.onPageEnd();
    }
    needCheckPending = false;
  }

  /**
   * 页面统计
   */
  @Override
  public void onVisible() {
    super.onVisible();
    // Checks once on becoming visible, then sets the flag so later resumes while visible check
    // again.
    checkPendingKeyword();
    needCheckPending = true;
    StatAgent.onPageStart(TAG);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (needCheckPending) {
      checkPendingKeyword();
    }
  }

  /**
   * check if search keyword is in clip board
   */
  private void checkPendingKeyword() {
    // A prompt appears only when the clipboard holds a non-empty keyword that differs from the
    // saved one. Example: saved "shoes" and clipboard "bags" shows the dialog and saves "bags". On
    // the next resume both are "bags", so nothing is shown. The keyword is saved whether or not
    // the user accepts.
    String formerKeyword = SearchKeywordStore.getSavedKeyword();
    String pendingKeyword = ClipboardKeywordUtil.getClipboardKeyword();
    if (!formerKeyword.equals(pendingKeyword)
        && pendingKeyword != null
        && !pendingKeyword.equals("")) {
      showSaveKeywordDialog(pendingKeyword);
      SearchKeywordStore.saveKeyword(pendingKeyword);
    }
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

  public String getKeyword() {
    // Returns the trimmed text, for example "  bag " gives "bag". Once the view is unbound it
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
  public LinearLayout getLinearRightIconSearchAll() {
    return linearRightIconSearchAll;
  }

  /**
   * 创建实例
   *
   * @return 综合搜索页实例
   */
  public static AllSearchFragment newInstance(String cName) {
    // The name goes into the arguments Bundle under "category_tag", which Android restores when it
    // recreates the fragment.
    Bundle bundle = new Bundle();
    bundle.putString("category_tag", cName);
    AllSearchFragment fragment = new AllSearchFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void showSaveKeywordDialog(final String keyword) {
    // Without an attached activity no dialog is built, because the builder needs it as context.
    if (mActivity != null) {

      String content = "" + keyword + "";
      SpannableString spanString = new SpannableString(content);
      ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(""));
      spanString.setSpan(span, 6, content.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      SaveKeywordDialog.Builder builder = new SaveKeywordDialog.Builder(mActivity);
      builder.setMessage(spanString);
      builder.setPositiveButton(
          "",
          new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

              // Confirming builds a search entry with act 1 and the keyword as both name and
              // describe, then searches through searchWithKeyword. The null check skips the search
              // if initPresenter has not run.
              dialog.dismiss();
              Goods_Search_Hot_New mInfo = new Goods_Search_Hot_New();
              mInfo.setAct(1);
              mInfo.setName(keyword);
              mInfo.setDescribe(keyword);
              if (presenter != null) {
                presenter.searchWithKeyword(mInfo);
              }
            }
          });

      builder.setNegativeButton(
          "",
          new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              // Cancel only closes the dialog. The keyword stays saved, so the same clipboard text
              // is not offered again.
              dialog.dismiss();
            }
          });

      builder.create().show();
    }
  }

  public void setSearchKeyword(String keyword){
    // Accepts only a non-null, non-empty keyword. The views and presenter are used without checks,
    // so this must run while the view is bound and after initPresenter.
    if (null != keyword && !keyword.equals("") && keyword.length() > 0) {
      Goods_Search_Hot_New mInfo = new Goods_Search_Hot_New();
      mInfo.setAct(1);
      mInfo.setName(keyword);
      mInfo.setDescribe(keyword);
      // Both the edit box and the text view show the keyword, with the cursor at its end. Unlike
      // the dialog path, this path then calls doSearch.
      edtSearchKeyword.setText(keyword);
      tvSearchKeyword.setText(keyword);
      edtSearchKeyword.setSelection(keyword.length());
      presenter.doSearch(mInfo);
    }
  }
}

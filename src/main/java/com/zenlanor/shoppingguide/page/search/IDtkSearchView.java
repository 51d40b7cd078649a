/*
 * Hands DtkSearchPresenterImpl the activity, the keyword field and search button, and the hot,
 * category and history sections with their tag flows. It also supplies the clear-history button
 * and the related-word list with its container. The presenter hides a section whose tag list is
 * empty and shows the related words only for a current, non-empty reply.
 */
package com.zenlanor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlanor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The search page as DtkSearchPresenterImpl drives it; DtkSearchFragment implements it.
 */
public interface IDtkSearchView {

    Activity getCurrentActivity();

    Intent getIntent();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();
}

/*
 * Hands the presenter the activity, the keyword field and the search button; the presenter reads
 * the field's text and listens on both the button and the keyboard's search key.
 */
package com.zenlanor.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.shoppingguide.ui.widget.CleanableEditText;

/**
 * The all-goods search page as AllSearchPresenterImpl drives it; AllSearchFragment implements it.
 */
public interface IAllSearchView {

    Activity getCurrentActivity();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearchAll();
}

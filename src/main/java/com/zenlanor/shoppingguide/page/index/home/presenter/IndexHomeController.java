package com.zenlanor.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dataoke.shoppingguide.app19650.R;
import com.google.gson.reflect.TypeToken;
import com.zenlanor.shoppingguide.model.ListResult;
import com.zenlanor.shoppingguide.model.db.Today_Classify;
import com.zenlanor.shoppingguide.network.ApiClient;
import com.zenlanor.shoppingguide.page.index.home.HomeCategoryFragment;
import com.zenlanor.shoppingguide.page.index.home.HomePickFragment;
import com.zenlanor.shoppingguide.page.index.home.IndexHomeViewProvider;
import com.zenlanor.shoppingguide.page.search.SearchActivity;
import com.zenlanor.shoppingguide.ui.adapter.PagerFragmentAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home page from the server: the classify pages (page 0 the pick list, then one page per
 * classify) with their tabs; opens the search page.
 */
public class IndexHomeController {

    public static final Type CLASSIFY_LIST = new TypeToken<ListResult<Today_Classify>>() {
    }.getType();

    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final IndexHomeViewProvider view;

    public IndexHomeController(IndexHomeViewProvider view) {
        this.view = view;
    }

    public void loadClassifyData() {
        final View errorLayout = view.getErrorReloadLayout();
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClassifyData();
            }
        });
        ApiClient.get(view.getHostActivity(), "classify", CLASSIFY_LIST, new ApiClient.Callback<ListResult<Today_Classify>>() {
            @Override
            public void onSuccess(ListResult<Today_Classify> data) {
                errorLayout.setVisibility(View.GONE);
                List<Fragment> pages = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                pages.add(HomePickFragment.newInstance("pick"));
                titles.add("");
                for (Today_Classify classify : data.getList()) {
                    pages.add(HomeCategoryFragment.newInstance(classify.getName(), classify.getCid()));
                    titles.add(classify.getName());
                }
                view.getViewPager().setAdapter(new PagerFragmentAdapter(
                        view.getPageFragmentManager().getChildFragmentManager(), pages, titles));
                view.getCustomTabLayout().setViewPager(view.getViewPager());
            }

            @Override
            public void onFailure() {
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadTodayClassify() {
    }

    public void loadBannerClassify() {
    }

    public void loadFloatAd() {
    }

    public void setupTodayClassifyGrid() {
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }
}

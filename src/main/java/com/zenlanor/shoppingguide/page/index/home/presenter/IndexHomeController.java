/*
 * Sends the home page's server requests and applies each answer to views from
 * IndexHomeViewProvider. The classify list is fetched twice: once to build the pager's pages and
 * tabs, and once to fill the static todayClassifyList, which gets a pick entry at its head. The
 * two answers can arrive in either order, so both call showPushedPageIfLoaded, and the pushed page
 * opens after whichever answer comes last. The search bar text and the floating ad are optional,
 * and their failures are ignored.
 */
package com.zenlanor.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app19650.R;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenlanor.shoppingguide.model.ListResult;
import com.zenlanor.shoppingguide.model.db.Today_Classify;
import com.zenlanor.shoppingguide.network.ApiClient;
import com.zenlanor.shoppingguide.page.index.home.HomeCategoryFragment;
import com.zenlanor.shoppingguide.page.index.home.HomePickFragment;
import com.zenlanor.shoppingguide.page.index.home.IndexHomeFragment;
import com.zenlanor.shoppingguide.page.index.home.IndexHomeViewProvider;
import com.zenlanor.shoppingguide.page.search.SearchActivity;
import com.zenlanor.shoppingguide.ui.adapter.PagerFragmentAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home page from the server: the classify pages (page 0 the pick list, then one page per
 * classify) with their tabs, the "today" classify grid (one entry per page), the search bar's text
 * and the floating ad; opens the search page.
 */
public class IndexHomeController {

    /**
     * Shared Gson type for the classify response, used by both classify requests.
     */
    public static final Type CLASSIFY_LIST = new TypeToken<ListResult<Today_Classify>>() {
    }.getType();

    /**
     * Static so it can be read without this controller; it is empty until loadTodayClassify
     * succeeds, and each success assigns a whole new list with the pick entry at index 0.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final IndexHomeViewProvider view;

    public IndexHomeController(IndexHomeViewProvider view) {
        this.view = view;
    }

    public void loadClassifyData() {
        final View errorLayout = view.getErrorReloadLayout();
        // The retry reruns this whole method; the error panel stays up until a later success hides
        // it.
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
                // Page 0 is always the pick page with an empty tab title, and classify pages start
                // at index 1; e.g. classifies A and B give pages pick, A, B, in line with
                // todayClassifyList.
                pages.add(HomePickFragment.newInstance("pick"));
                titles.add("");
                for (Today_Classify classify : data.getList()) {
                    pages.add(HomeCategoryFragment.newInstance(classify.getName(), classify.getCid()));
                    titles.add(classify.getName());
                }
                // The pager sits inside a fragment, so that fragment's child fragment manager
                // holds the pages.
                view.getViewPager().setAdapter(new PagerFragmentAdapter(
                        view.getPageFragment().getChildFragmentManager(), pages, titles));
                view.getCustomTabLayout().setViewPager(view.getViewPager());
                showPushedPageIfLoaded();
            }

            @Override
            public void onFailure() {
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadTodayClassify() {
        ApiClient.get(view.getHostActivity(), "classify", CLASSIFY_LIST, new ApiClient.Callback<ListResult<Today_Classify>>() {
            @Override
            public void onSuccess(ListResult<Today_Classify> data) {
                List<Today_Classify> list = new ArrayList<>();
                // The pick entry gets cid 0 and the localized pick name, so the first grid entry
                // lines up with pager page 0.
                list.add(new Today_Classify(0, view.getHostActivity().getString(R.string.pick)));
                list.addAll(data.getList());
                todayClassifyList = list;
                showPushedPageIfLoaded();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Opens the page a push asked for once both the classify pages and todayClassifyList exist.
     */
    public static void showPushedPageIfLoaded() {
        // Both checks are needed because the two classify answers arrive separately; e.g. if
        // todayClassifyList is filled first, the pager has no adapter yet, so nothing happens
        // until loadClassifyData succeeds. IndexHomeFragment.viewPager must already be set.
        if (IndexHomeFragment.viewPager.getAdapter() != null && !todayClassifyList.isEmpty()) {
            IndexHomeFragment.showPushedPage();
        }
    }

    public void loadSearchBarText() {
        ApiClient.get(view.getHostActivity(), "search_bar", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                view.getSearchDescView().setText(data.get("text").getAsString());
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void loadFloatAd() {
        // Closing only hides the float view; nothing is stored, so a later loadFloatAd can show it
        // again.
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        ApiClient.get(view.getHostActivity(), "float_ad", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // Only a show value of true makes the ad visible, using a local placeholder image;
                // false leaves the view as it was.
                if (data.get("show").getAsBoolean()) {
                    view.getFloatContentImage().setImageResource(R.drawable.float_ad_placeholder);
                    view.getDragFloatView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Reads todayClassifyList as it is now, so a call before loadTodayClassify succeeds gives an
     * empty grid, and the grid is not rebuilt when the list arrives.
     */
    public void setupTodayClassifyGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        view.getTodayDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_today_classify, names));
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }
}

/*
 * Chains two requests: the navigation list first and, only once that succeeds, the classify list,
 * so the pager is rebuilt only after the navigation is shown. Either failure goes to showError,
 * whose reload button starts the chain again with 70002. The loading panel, error panel and swipe
 * refresh are set on entry and cleared at the end of whichever branch runs.
 */
package com.zenlanor.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.zenlanor.shoppingguide.model.ListResult;
import com.zenlanor.shoppingguide.model.db.Today_Classify;
import com.zenlanor.shoppingguide.network.ApiClient;
import com.zenlanor.shoppingguide.page.index.home.presenter.IndexHomeController;
import com.zenlanor.shoppingguide.page.index.nine.IndexNineNewView;
import com.zenlanor.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.zenlanor.shoppingguide.page.index.nine.NineNavigationAdapter;
import com.zenlanor.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.zenlanor.shoppingguide.ui.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the under-9.9 tab from the server: the top navigation, then the classify as tabs over a
 * pager of goods pages (at most 9.9 each). The loading panel shows on the first load, the error
 * panel with its reload button on a failure; a refresh loads it all again and ends the pull.
 */
public class IndexNineNewPresenterImpl implements IndexNineNewPresenter {

    private final IndexNineNewView view;

    public IndexNineNewPresenterImpl(IndexNineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(int loadType) {
        // Only 70001, the value refresh passes, keeps the loading panel hidden; 70002 from the
        // reload button, or any other value, shows it.
        view.getLoadingLayout().setVisibility(loadType == 70001 ? View.GONE : View.VISIBLE);
        // Hides the error panel left by an earlier failure before trying again.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.get(view.getHostActivity(), "nine_navigation", new TypeToken<ListResult<NineNavigationBean>>() {
        }.getType(), new ApiClient.Callback<ListResult<NineNavigationBean>>() {
            @Override
            public void onSuccess(ListResult<NineNavigationBean> data) {
                view.getNavigationRecycler().setLayoutManager(new LinearLayoutManager(view.getHostActivity(),
                        LinearLayoutManager.HORIZONTAL, false));
                view.getNavigationRecycler().setAdapter(new NineNavigationAdapter(data.getList()));
                // The classify request starts only here, so a failed navigation request never
                // replaces the pager.
                loadClassify();
            }

            @Override
            public void onFailure() {
                showError();
            }
        });
    }

    private void loadClassify() {
        ApiClient.get(view.getHostActivity(), "classify", IndexHomeController.CLASSIFY_LIST,
                new ApiClient.Callback<ListResult<Today_Classify>>() {
                    @Override
                    public void onSuccess(ListResult<Today_Classify> data) {
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        // Pages and titles are filled in step, so tab i names the page for the
                        // i-th classify in server order.
                        for (Today_Classify classify : data.getList()) {
                            pages.add(NineGoodsListFragment.newInstance(classify.getCid()));
                            titles.add(classify.getName());
                        }
                        // Read before the new adapter replaces the old one, so a refresh keeps the
                        // same tab index. For example, a user on tab 3 returns to tab 3 without
                        // animation, and the ViewPager clamps the index if fewer pages come back.
                        int current = view.getViewPager().getCurrentItem();
                        view.getViewPager().setAdapter(new PagerFragmentAdapter(view.getChildManager(), pages, titles));
                        view.getViewPager().setCurrentItem(current, false);
                        // Bound after setAdapter, so the tabs read the new titles.
                        view.getTabLayout().setViewPager(view.getViewPager());
                        // The panel and the pull end only here, at the end of the chain, once the
                        // pager holds the new pages.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                    }

                    @Override
                    public void onFailure() {
                        showError();
                    }
                });
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Setting the listener on each failure replaces the earlier one rather than adding a
        // second.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
        // Ends the pull even when it was a refresh that failed.
        view.getSwipeLayout().setRefreshing(false);
    }

    @Override
    public void refresh() {
        loadData(70001);
    }
}

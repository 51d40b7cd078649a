/*
 * Fetches the rounds, then builds one IndexDdqNewListFragment per round with a two-line title made
 * from its time and display text, and binds them to the host's pager and indicator. The loading,
 * error and empty panels are switched around the request, and the reload button reruns the whole
 * load.
 */
package com.zenlanor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.zenlanor.shoppingguide.model.ListResult;
import com.zenlanor.shoppingguide.model.RushBuyRoundBean;
import com.zenlanor.shoppingguide.network.ApiClient;
import com.zenlanor.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.zenlanor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.zenlanor.shoppingguide.ui.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the flash-sale rounds from the server: one list page per round in the host's pager, the
 * round indicator over it, and the page of the round on now selected first.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqHostView view;

    public IndexDdqPresenterImpl(IndexDdqHostView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Set again on every call; setOnClickListener replaces the old listener, so retries do not
        // stack listeners.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // The error panel is hidden before loading is shown, so a retry does not leave both panels
        // up.
        view.getErrorLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClient.get(view.getHostActivity(), "ddq_rounds", new TypeToken<ListResult<RushBuyRoundBean>>() {
        }.getType(), new ApiClient.Callback<ListResult<RushBuyRoundBean>>() {
            @Override
            public void onSuccess(ListResult<RushBuyRoundBean> data) {
                view.getLoadingLayout().setVisibility(View.GONE);
                // With no rounds, only the empty panel is shown and no pages are built.
                if (data.getList().isEmpty()) {
                    view.getEmptyLayout().setVisibility(View.VISIBLE);
                    return;
                }
                List<Fragment> pages = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // Index of the page to select first; it stays 0 if no round has status 1, and if
                // several rounds do, the last one wins, e.g. statuses 2, 1, 0 give 1.
                int current = 0;
                for (RushBuyRoundBean round : data.getList()) {
                    if (round.getStatus() == 1) {
                        // pages.size() before the add is the index this round's page gets.
                        current = pages.size();
                    }
                    pages.add(IndexDdqNewListFragment.newInstance(round));
                    // E.g. a time of 10:00 puts 10:00 on the first line and the round_show text on
                    // the second.
                    titles.add(round.getTime() + "\n" + round.getRound_show());
                }
                view.getViewPager().setAdapter(new PagerFragmentAdapter(view.getPagerFragmentManager(), pages, titles));
                view.getViewPager().setCurrentItem(current);
                // The indicator is bound last, once the pager has its adapter and current page.
                view.getIndicatorView().setViewPager(view.getViewPager());
            }

            @Override
            public void onFailure() {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
    }
}

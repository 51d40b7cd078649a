/*
 * Fetches the classify list, builds one SnapUpListFragment per entry keyed by its cid, installs
 * them in the activity's pager and binds the tab strip to that pager. It requests the same
 * classify list, with the same parse type, as the under-9.9 tab and the search page.
 */
package com.zenlanor.shoppingguide.page.rank.presenter;

import com.zenlanor.shoppingguide.model.ListResult;
import com.zenlanor.shoppingguide.model.db.Today_Classify;
import com.zenlanor.shoppingguide.network.ApiClient;
import com.zenlanor.shoppingguide.page.index.home.presenter.IndexHomeController;
import com.zenlanor.shoppingguide.page.rank.SnapUpActivityView;
import com.zenlanor.shoppingguide.page.rank.SnapUpListFragment;
import com.zenlanor.shoppingguide.ui.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranking page's categories from the server: one ranked list page per category in the pager,
 * with its tab.
 */
public class SnapUpActivityPresenterImpl implements SnapUpActivityPresenter {

    private final SnapUpActivityView view;

    public SnapUpActivityPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void initTabs() {
        ApiClient.get(view.getBaseActivity(), "classify", IndexHomeController.CLASSIFY_LIST,
                new ApiClient.Callback<ListResult<Today_Classify>>() {
                    @Override
                    public void onSuccess(ListResult<Today_Classify> data) {
                        // Pages and titles grow in step, so tab i shows the name of the i-th
                        // classify and page i lists that classify's goods.
                        List<SnapUpListFragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (Today_Classify classify : data.getList()) {
                            pages.add(SnapUpListFragment.newInstance(classify.getCid()));
                            titles.add(classify.getName());
                        }
                        // The pages hang on the activity's support fragment manager, unlike the
                        // under-9.9 tab, whose pages use a child fragment manager.
                        view.getViewPager().setAdapter(new PagerFragmentAdapter(
                                view.getBaseActivity().getSupportFragmentManager(), pages, titles));
                        // Bound only after the adapter is set, so the tabs read the new titles.
                        view.getTabLayout().setViewPager(view.getViewPager());
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }
}

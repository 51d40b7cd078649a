/*
 * Shows the favorites in a GoodsListLoader and adds a check-and-delete mode on top. requestData
 * either shows the not-logged-in panel or fetches the favorites; on success it shows the manage
 * toggle only when there are any, and keeps manage mode only while the list is non-empty. Every
 * change to the selection goes through check, which replaces the set, hands it to the adapter and
 * redraws the counts and the two summary boxes. init must run first, because it builds the loader
 * that every other method uses.
 */
package com.zenlanor.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.ListResult;
import com.zenlanor.shoppingguide.model.NormGoodsBean;
import com.zenlanor.shoppingguide.network.ApiClient;
import com.zenlanor.shoppingguide.page.favorite.CollectView;
import com.zenlanor.shoppingguide.page.personal.login.UserLoginActivity;
import com.zenlanor.shoppingguide.ui.list.GoodsListLoader;
import com.zenlanor.shoppingguide.util.common.LoginChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The favorites page. Logged out: the not-logged-in panel, whose button opens the login page.
 * Logged in: the user's favorites from the server in the list; in manage mode favorites are
 * checked (one by one, all, or the invalid ones) and deleted on the server.
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    /**
     * The current selection; check replaces its contents as a whole.
     */
    private final Set<NormGoodsBean> checked = new HashSet<>();
    /**
     * Handed to the adapter together with the checked set, so the adapter has a way to redraw the
     * counts and boxes.
     */
    private final Runnable showChecks = new Runnable() {
        @Override
        public void run() {
            showChecks();
        }
    };
    private GoodsListLoader loader;
    /**
     * Read by check to decide whether the adapter gets the set or null.
     */
    private boolean managing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final Activity activity = view.getHostActivity();
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(activity));
        // CollectView hands out no float buttons: they sit beside the list in the page's frame.
        View page = (View) view.getSwipeToLoadLayout().getParent();
        // No empty panel is given (null), and the retry action reruns requestData with load type
        // 70002.
        loader = new GoodsListLoader(view.getRecyclerGoodsList(), view.getSwipeToLoadLayout())
                .setPanels(view.getLinearLoading(), view.getLinearErrorReload(), view.getBtnErrorReload(), null, new Runnable() {
                    @Override
                    public void run() {
                        requestData(70002);
                    }
                })
                .setFloatButtons(page.findViewById(R.id.relative_float_btn),
                        (TextView) page.findViewById(R.id.tv_float_btn_num_current),
                        (TextView) page.findViewById(R.id.tv_float_btn_num_total), page.findViewById(R.id.linear_float_btn_to_top));
        // The login button sits inside the not-logged-in panel, so it is looked up there.
        view.getLinearNotLogin().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching either way clears the selection, since setManaging always ends with an
                // empty check.
                setManaging(!managing);
            }
        });
        view.getLinearAllCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle, reading the box before check changes it: if the box is
                // already ticked the selection is cleared, otherwise every loaded item is checked.
                check(view.getCheckboxCollectAll().isChecked() ? Collections.<NormGoodsBean>emptyList()
                        : loader.getAdapter().getGoods());
            }
        });
        view.getLinearInvalidCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle for the invalid items: a ticked box clears the selection;
                // otherwise exactly the items with valid 0 are checked, and any other selection is
                // dropped.
                check(view.getCheckboxCollectInvalid().isChecked() ? Collections.<NormGoodsBean>emptyList() : invalid());
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }

    @Override
    public void requestData(int loadType) {
        // The login state is read on every request; when logged out, the panel is shown and
        // nothing is fetched.
        boolean loggedIn = LoginChecker.isLoggedIn(view.getHostActivity());
        view.getLinearNotLogin().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            return;
        }
        loader.showLoading(loadType);
        ApiClient.get(view.getHostActivity(), "favorites", GoodsListLoader.GOODS_LIST, new ApiClient.Callback<ListResult<NormGoodsBean>>() {
            @Override
            public void onSuccess(ListResult<NormGoodsBean> data) {
                loader.showGoods(data.getList(), data.getTotal());
                boolean any = !data.getList().isEmpty();
                view.getLinearCollectManage().setVisibility(any ? View.VISIBLE : View.GONE);
                // Manage mode survives a reload only while favorites remain; e.g. after the last
                // favorite is deleted, any is false, so the mode is switched off and the selection
                // is cleared.
                setManaging(managing && any);
            }

            @Override
            public void onFailure() {
                loader.showError();
            }
        });
    }

    /**
     * Enters or leaves manage mode (bottom bar, item check boxes) with nothing checked.
     */
    private void setManaging(boolean on) {
        // Set first, because check reads managing to decide what the adapter gets.
        managing = on;
        view.getTvCollectManage().setText(on ? R.string.collect_done : R.string.manage);
        int bar = on ? View.VISIBLE : View.GONE;
        view.getLinearInvalidBase().setVisibility(bar);
        view.getLinearAllBase().setVisibility(bar);
        view.getLinearCollectDelete().setVisibility(bar);
        // Leaving manage mode hands the adapter null instead of the set.
        check(Collections.<NormGoodsBean>emptyList());
    }

    /**
     * Replaces the whole selection with items and never adds to it, gives the adapter the set
     * while managing or null otherwise, then redraws the counts and boxes.
     */
    private void check(Collection<NormGoodsBean> items) {
        checked.clear();
        checked.addAll(items);
        loader.getAdapter().setChecked(managing ? checked : null, showChecks);
        showChecks();
    }

    /**
     * The counts in the brackets, and the "all" and "invalid" boxes ticked while just those are.
     */
    private void showChecks() {
        List<NormGoodsBean> goods = loader.getAdapter().getGoods();
        List<NormGoodsBean> invalid = invalid();
        view.getTvCollectAllNum().setText(String.valueOf(goods.size()));
        view.getTvCollectInvalidNum().setText(String.valueOf(invalid.size()));
        // Compares sizes only; e.g. with 5 goods and 5 checked the box is ticked, and an empty
        // list never ticks it.
        view.getCheckboxCollectAll().setChecked(!goods.isEmpty() && checked.size() == goods.size());
        // Ticked only when the selection equals the invalid items exactly; e.g. with 2 invalid
        // items out of 5, checking those 2 ticks it, but checking a valid one as well unticks it.
        // The HashSet makes the comparison ignore order.
        view.getCheckboxCollectInvalid().setChecked(!invalid.isEmpty() && checked.equals(new HashSet<>(invalid)));
    }

    /**
     * Built fresh from the adapter's goods on every call, so it always follows what the list holds
     * now.
     */
    private List<NormGoodsBean> invalid() {
        List<NormGoodsBean> invalid = new ArrayList<>();
        for (NormGoodsBean item : loader.getAdapter().getGoods()) {
            if (item.getValid() == 0) {
                invalid.add(item);
            }
        }
        return invalid;
    }

    /**
     * Sends the ids of all checked favorites as one comma-joined value, e.g. ids a and b give
     * favorites/delete?id=a,b; the set has no order, so the ids have none either.
     */
    private void delete() {
        List<String> ids = new ArrayList<>();
        for (NormGoodsBean item : checked) {
            ids.add(item.getId());
        }
        // Object.class lets Gson accept any JSON body; only a null result counts as failure.
        ApiClient.post(view.getHostActivity(), "favorites/delete?id=" + TextUtils.join(",", ids), Object.class,
                new ApiClient.Callback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Reloads with load type 70001; the success path of requestData then keeps
                        // or ends manage mode.
                        requestData(70001);
                    }

                    @Override
                    public void onFailure() {
                        // A failed delete shows the loader's error panel, whose retry reloads the
                        // list.
                        loader.showError();
                    }
                });
    }
}

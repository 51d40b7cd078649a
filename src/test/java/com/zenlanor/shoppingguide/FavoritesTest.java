/*
 * Drives the favorites tab of IndexActivity: the login gate, manage mode with its select-all and
 * invalid-only choices and delete, and the error panel. Each test builds a fresh activity after
 * the inherited setup has started AppServer. The helpers look up views inside the
 * IndexCollectFragment rather than the whole activity, and they read the list's goods straight
 * from its adapter. Login is done either through the login page or directly with LoginChecker.
 */
package com.zenlanor.shoppingguide;

import static com.zenlanor.shoppingguide.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.NormGoodsBean;
import com.zenlanor.shoppingguide.page.index.aindex.IndexActivity;
import com.zenlanor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.zenlanor.shoppingguide.page.personal.login.UserLoginActivity;
import com.zenlanor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.zenlanor.shoppingguide.util.common.LoginChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends AppTestSupport {

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @Before
    public void start() throws Exception {
        // The controller is kept so that a test can pause and resume the activity later.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        settle();
    }

    private void openFavorites() throws Exception {
        activity.findViewById(R.id.tab_index_collect).performClick();
        settle();
    }

    /** A view of the favorites page. */
    private View page(int id) {
        // Finds the tab fragment by its type, not its position, so the order in which tabs were
        // added does not matter.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof IndexCollectFragment) {
                return tab.getView().findViewById(id);
            }
        }
        throw new AssertionError("no favorites tab");
    }

    private List<NormGoodsBean> goodsShown() {
        return ((GoodsListAdapter) ((RecyclerView) page(R.id.swipe_target)).getAdapter()).getGoods();
    }

    private String text(int id) {
        return ((TextView) page(id)).getText().toString();
    }

    private boolean ticked(int id) {
        return ((CheckBox) page(id)).isChecked();
    }

    @Test
    public void loggedOutOpensLoginOnceAndTheListShowsAfterLogin() throws Exception {
        openFavorites();
        // Opening the tab while logged out starts the login page and shows the not-logged-in
        // panel.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(page(R.id.linear_not_login).isShown());
        // Leaving the tab and coming back must show the panel again without starting login a
        // second time.
        activity.findViewById(R.id.tab_index_home).performClick();
        openFavorites();
        assertNull(shadowOf(activity).getNextStartedActivity());

        page(R.id.btn_to_login).performClick();
        login = shadowOf(activity).getNextStartedActivity();
        // The login page is built from the recorded intent; tapping its button must log in at once
        // and finish the page.
        UserLoginActivity loginPage = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        loginPage.findViewById(R.id.btn_user_login).performClick();
        assertTrue(LoginChecker.isLoggedIn(activity));
        assertTrue(loginPage.isFinishing());

        // Pause then resume is what returning from the login page does to the activity; the tab
        // must then load and show the 5 favorites.
        controller.pause().resume();
        settle();
        assertFalse(page(R.id.linear_not_login).isShown());
        assertEquals(5, goodsShown().size());
        assertTrue(page(R.id.linear_collect_manage).isShown());
    }

    @Test
    public void manageDeletesTheCheckedInvalidFavorites() throws Exception {
        // Logs in directly, so the tab loads favorites without the login page.
        LoginChecker.setLoggedIn(activity, true);
        openFavorites();
        page(R.id.linear_collect_manage).performClick();
        settle();
        // Entering manage mode changes the manage label to the text checked here and shows the
        // delete bar.
        assertEquals("完成", text(R.id.tv_collect_manage));
        assertTrue(page(R.id.linear_collect_delete).isShown());
        // In manage mode every row shows a checkbox, and the first row's box is kept to untick it
        // later.
        CheckBox firstItem = (CheckBox) ((RecyclerView) page(R.id.swipe_target)).getChildAt(0).findViewById(R.id.checkbox_goods);
        assertTrue(firstItem.isShown());

        // Select all ticks all 5 rows and shows their count; unticking one row then clears the
        // select-all box.
        page(R.id.linear_all_cbx).performClick();
        assertTrue(ticked(R.id.checkbox_collect_all));
        assertEquals("5", text(R.id.tv_collect_all_num));
        firstItem.performClick();
        assertFalse(ticked(R.id.checkbox_collect_all));

        // Choosing invalid ones ticks only the 2 invalid favorites and leaves select-all unticked.
        page(R.id.linear_invalid_cbx).performClick();
        assertTrue(ticked(R.id.checkbox_collect_invalid));
        assertFalse(ticked(R.id.checkbox_collect_all));
        assertEquals("2", text(R.id.tv_collect_invalid_num));
        // Deleting leaves 5 - 2 = 3 rows, so the 4 rows ticked before were not carried over, and
        // the invalid count falls to 0.
        page(R.id.linear_collect_delete).performClick();
        settle();
        assertEquals(3, goodsShown().size());
        assertEquals("0", text(R.id.tv_collect_invalid_num));
    }

    @Test
    public void errorPanelShowsWhileServerIsDownAndReloadRecovers() throws Exception {
        LoginChecker.setLoggedIn(activity, true);
        // Stopping AppServer before the tab opens makes the favorites request fail.
        AppTestSupport.stopServer();
        openFavorites();
        assertTrue(page(R.id.linear_error_reload).isShown());
        // Restarted on the same port, so the reload reaches it and the 5 favorites show.
        AppTestSupport.startServer();
        page(R.id.btn_error_reload).performClick();
        settle();
        assertFalse(page(R.id.linear_error_reload).isShown());
        assertEquals(5, goodsShown().size());
    }
}

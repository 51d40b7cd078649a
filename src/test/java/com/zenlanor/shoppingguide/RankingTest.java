/*
 * Robolectric tests of the ranking page. The setup reaches it through NineTest's setup and the
 * first navigation entry, then builds SnapUpNewActivity from the intent that click recorded. The
 * tests check three things: the category tabs and each tab's goods sorted by sales; the error
 * panel shown while the server is stopped, which goes away on reload; and the back button, which
 * finishes the page and, once the page is destroyed, clears its static total text.
 */
package com.zenlanor.shoppingguide;

import static com.zenlanor.shoppingguide.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.NormGoodsBean;
import com.zenlanor.shoppingguide.page.rank.SnapUpNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingTest extends AppTestSupport {

    /**
     * Kept so the back-button test can drive the page through pause, stop and destroy after it
     * finishes.
     */
    private ActivityController<SnapUpNewActivity> controller;
    private SnapUpNewActivity activity;
    /**
     * First child of the page's tab layout; its children are the tabs, which the tests read and
     * click by index.
     */
    private ViewGroup tabs;

    /** Opens the ranking page from the under-9.9 navigation, as a user does. */
    @Before
    public void start() throws Exception {
        NineTest nine = new NineTest();
        nine.start();
        nine.openTab();
        nine.nine.getNavigationRecycler().getChildAt(0).performClick();
        // Robolectric only records started activities, so the ranking page is built from the
        // intent the navigation click left on the under-9.9 activity.
        controller = Robolectric.buildActivity(SnapUpNewActivity.class,
                shadowOf(nine.activity).getNextStartedActivity()).setup();
        activity = controller.get();
        settle();
        tabs = (ViewGroup) activity.getTabLayout().getChildAt(0);
    }

    @Test
    public void showsCategoryTabsAndEachCategorysGoodsBySales() throws Exception {
        assertEquals("Women;Men;Food;Home;", NineTest.texts(tabs));
        List<NormGoodsBean> goods = goodsShown(activity.getSupportFragmentManager());
        assertEquals(6, goods.size());
        assertEquals("Hair clips (6 pack)", goods.get(0).getTitle());
        for (int i = 1; i < goods.size(); i++) {
            // Pairwise check that sales never rise down the list; equal sales pass.
            assertTrue(goods.get(i - 1).getSales() >= goods.get(i).getSales());
        }
        // The total is a static view on SnapUpNewActivity, read without an instance; 6 matches the
        // six goods listed for the first tab.
        assertEquals("6", SnapUpNewActivity.getTotalNumText().getText());
        tabs.getChildAt(1).performClick();
        settle();
        assertEquals("Sports socks (5 pairs)", goodsShown(activity.getSupportFragmentManager()).get(0).getTitle());
    }

    @Test
    public void errorPanelWhileServerIsDownAndReloadRecovers() throws Exception {
        // The server is stopped before the Food tab (index 2) is clicked, so that tab's load has
        // no server to reach.
        AppTestSupport.stopServer();
        tabs.getChildAt(2).performClick();
        settle();
        View error = currentPage(activity.getSupportFragmentManager()).findViewById(R.id.linear_error_reload);
        assertTrue(error.isShown());
        AppTestSupport.startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        settle();
        // The same error view reference is checked again after the reload and is now hidden.
        assertFalse(error.isShown());
        assertEquals("Instant noodles (5 packs)", goodsShown(activity.getSupportFragmentManager()).get(0).getTitle());
    }

    @Test
    public void backButtonClosesThePageAndReleasesItsViews() {
        activity.findViewById(R.id.linear_snap_up_back).performClick();
        assertTrue(activity.isFinishing());
        // Finishing alone does not destroy a Robolectric activity, so the lifecycle is driven to
        // destroy before checking that the static total view is released.
        controller.pause().stop().destroy();
        assertNull(SnapUpNewActivity.getTotalNumText());
    }
}

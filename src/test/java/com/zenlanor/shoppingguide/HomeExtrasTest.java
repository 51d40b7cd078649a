/*
 * Drives the extras around the home tab of IndexActivity: the classify pop-up and its grid, the
 * back key's two jobs, a push intent that opens a classify page, the floating ad and search hint
 * filled from the server, the footprint page, and a pick-page refresh that drops the other tabs.
 * Each test builds its own activity, through open() or with a custom intent, after the inherited
 * setup has started AppServer. settle then lets requests answer and, with frames drawn, animations
 * end. The static IndexHomeFragment.viewPager is read directly.
 */
package com.zenlanor.shoppingguide;

import static com.zenlanor.shoppingguide.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.zenlanor.shoppingguide.page.index.aindex.IndexActivity;
import com.zenlanor.shoppingguide.page.index.home.IndexHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // frames are drawn: the pop-up's dismiss animation ends
public class HomeExtrasTest extends AppTestSupport {

    private IndexActivity activity;

    private void open() throws Exception {
        // Built per test rather than in @Before, so a test can stop the server first or pass its
        // own intent.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
    }

    private boolean back() {
        // Sends a full press, down then up, as the hardware key does, and reports whether the down
        // event was consumed.
        boolean consumed = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return consumed;
    }

    @Test
    public void popUpListsClassifiesAndGridPickSelectsThatPage() throws Exception {
        open();
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("精选", grid.getAdapter().getItem(0));
        assertEquals("Food", grid.getAdapter().getItem(3));
        // Picking item 3 moves the pager to page 3 at once, while the pop-up stays shown until its
        // dismiss animation ends during settle.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());
        assertTrue(pop.isShown());
        settle();
        assertFalse(pop.isShown());
    }

    @Test
    public void backClosesOpenPopUpOtherwiseLeaves() throws Exception {
        open();
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        // With the pop-up open, back is consumed to close it and the activity stays.
        assertTrue(back());
        assertTrue(pop.isShown());
        settle();
        assertFalse(pop.isShown());
        assertFalse(activity.isFinishing());
        // On the flash-sale tab, a menu key press is reported as handled by onKeyDown.
        activity.findViewById(R.id.tab_index_ddq).performClick();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        // Back on the home tab with nothing open finishes the activity.
        activity.findViewById(R.id.tab_index_home).performClick();
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushIntentOpensThatClassifyPage() throws Exception {
        // EXTRA_PUSH_CID carries the classify as a string; the pager must land on page 3, and the
        // static push flag is cleared once the push is handled.
        activity = Robolectric.buildActivity(IndexActivity.class,
                new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "3")).setup().get();
        settle();
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());
        assertFalse(IndexActivity.isFromPush);
    }

    @Test
    public void floatAdShowsAndClosesAndSearchBarTextComesFromServer() throws Exception {
        open();
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        // The ad image and the search hint both come from the server's answers.
        assertTrue(ad.isShown());
        assertNotNull(((ImageView) activity.findViewById(R.id.image_float_index_ad)).getDrawable());
        assertEquals("Dresses, snacks, home goods", ((TextView) activity.findViewById(R.id.tv_search_keyword)).getText());
        activity.findViewById(R.id.linear_float_close).performClick();
        assertFalse(ad.isShown());
    }

    @Test
    public void serverDownKeepsSearchBarTextAndHidesAd() throws Exception {
        // With no server, the hint keeps its default text and the ad stays hidden.
        AppTestSupport.stopServer();
        open();
        assertEquals("搜索商品", ((TextView) activity.findViewById(R.id.tv_search_keyword)).getText());
        assertFalse(activity.findViewById(R.id.drag_float_view_index_ad).isShown());
    }

    @Test
    public void footprintListsBrowsedGoodsAndBackCloses() throws Exception {
        open();
        activity.findViewById(R.id.linear_title_foot).performClick();
        // The footprint page is built from the recorded intent, and its list must show 4 browsed
        // goods.
        Intent started = shadowOf(activity).getNextStartedActivity();
        BrowseGoodsActivity page = Robolectric.buildActivity(BrowseGoodsActivity.class, started).setup().get();
        settle();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        assertEquals(4, list.getAdapter().getItemCount());
        // The back button in its title bar finishes the page.
        page.findViewById(R.id.linear_left_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pickPullToRefreshDropsHiddenTabs() throws Exception {
        open();
        // Visits the other three tabs so that each adds its fragment; the flash-sale fragment is
        // kept to check later that it is rebuilt.
        for (int tab : new int[]{R.id.tab_index_ddq, R.id.tab_index_nine, R.id.tab_index_collect}) {
            activity.findViewById(tab).performClick();
        }
        List<Fragment> before = activity.getSupportFragmentManager().getFragments();
        Fragment ddq = before.get(1);
        activity.findViewById(R.id.tab_index_home).performClick();
        settle();
        ((SwipeToLoadLayout) IndexHomeFragment.viewPager.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        settle();
        List<Fragment> after = activity.getSupportFragmentManager().getFragments();
        // Only the home fragment stays, as the same instance, and opening the flash-sale tab again
        // creates a new fragment.
        assertEquals(1, after.size());
        assertSame(before.get(0), after.get(0));
        activity.findViewById(R.id.tab_index_ddq).performClick();
        settle();
        assertNotSame(ddq, activity.getSupportFragmentManager().getFragments().get(1));
    }
}

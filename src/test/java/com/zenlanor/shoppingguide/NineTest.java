/*
 * Drives the under-9.9 tab through the fragment's own getters: its navigation row, the classify
 * tab strip with a goods list per tab, pull-to-refresh that works only while the app bar is
 * expanded, and the error panel. openTab taps the tab bar and keeps the fragment in nine;
 * goodsShown reads the current page of its child manager.
 */
package com.zenlanor.shoppingguide;

import static com.zenlanor.shoppingguide.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.NormGoodsBean;
import com.zenlanor.shoppingguide.page.index.aindex.IndexActivity;
import com.zenlanor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.zenlanor.shoppingguide.page.rank.SnapUpNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineTest extends AppTestSupport {

    IndexActivity activity;
    IndexNineNewFragment nine;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
    }

    /** Opens the under-9.9 tab, as a tap on the tab bar does. */
    void openTab() throws Exception {
        activity.findViewById(R.id.tab_index_nine).performClick();
        settle();
        // Index 1, because home is the only tab fragment added before this one.
        nine = (IndexNineNewFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    /** The texts of a tab strip's or list's children, each followed by ";". */
    static String texts(ViewGroup group) {
        String texts = "";
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child must be a TextView or the cast fails; two children give "A;B;".
            texts += ((TextView) group.getChildAt(i)).getText() + ";";
        }
        return texts;
    }

    @Test
    public void showsNavigationThatOpensItsPagesTabsAndEachTabsGoodsUpTo99() throws Exception {
        openTab();
        assertEquals("Ranking;", texts(nine.getNavigationRecycler()));
        ViewGroup tabs = (ViewGroup) nine.getTabLayout().getChildAt(0);
        assertEquals("Women;Men;Food;Home;", texts(tabs));
        // The first tab lists 2 goods, each priced at most 9.9.
        List<NormGoodsBean> goods = goodsShown(nine.getChildManager());
        assertEquals(2, goods.size());
        assertEquals("Silk scarf", goods.get(0).getTitle());
        for (NormGoodsBean item : goods) {
            assertTrue(item.getPrice() <= 9.9);
        }
        // Strip child 2 is the third tab, whose list is reloaded and checked by its first title.
        tabs.getChildAt(2).performClick();
        settle();
        assertEquals("Dried mango", goodsShown(nine.getChildManager()).get(0).getTitle());
        // The first navigation item starts the ranking page and passes its title as the
        // intent_title extra.
        nine.getNavigationRecycler().getChildAt(0).performClick();
        Intent ranking = shadowOf(activity).getNextStartedActivity();
        assertEquals(SnapUpNewActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals("Ranking", ranking.getStringExtra("intent_title"));
    }

    @Test
    public void pullToRefreshOnlyWhileAppBarIsExpandedReloadsAndEnds() throws Exception {
        openTab();
        // The adapter is kept to show that a refresh swaps in a new one.
        PagerAdapter before = nine.getViewPager().getAdapter();
        SwipeToLoadLayout swipe = nine.getSwipeLayout();
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        settle();
        // While the app bar is collapsed, a refresh request is refused at once.
        swipe.setRefreshing(true);
        assertFalse(swipe.isRefreshing());
        IndexNineNewFragment.appBarLayout.setExpanded(true, false);
        settle();
        // Expanded, the same call starts the refresh, and settle lets the reload finish and end
        // it.
        swipe.setRefreshing(true);
        assertTrue(swipe.isRefreshing());
        settle();
        assertFalse(swipe.isRefreshing());
        // The reload builds a new adapter, which shows the same 2 goods.
        assertNotSame(before, nine.getViewPager().getAdapter());
        assertEquals(2, goodsShown(nine.getChildManager()).size());
    }

    @Test
    public void errorPanelWhileServerIsDownAndReloadRecovers() throws Exception {
        // With AppServer down before the tab opens, the first load fails and the error panel
        // shows.
        AppTestSupport.stopServer();
        openTab();
        assertTrue(nine.getErrorReloadLayout().isShown());
        AppTestSupport.startServer();
        nine.getErrorReloadButton().performClick();
        settle();
        assertFalse(nine.getErrorReloadLayout().isShown());
        assertEquals(2, goodsShown(nine.getChildManager()).size());
    }
}

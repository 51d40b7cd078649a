/*
 * Checks the home tab's classify pager in IndexActivity: the pick grid's goods, the strip titles,
 * switching to a classify page and sorting it, and recovery after a server outage. pages() reaches
 * the home fragment's child manager, where the classify pages live, and goodsShown there reads the
 * adapter of the page on screen.
 */
package com.zenlanor.shoppingguide;

import static com.zenlanor.shoppingguide.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.NormGoodsBean;
import com.zenlanor.shoppingguide.page.index.aindex.IndexActivity;
import com.zenlanor.shoppingguide.page.index.home.IndexHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends AppTestSupport {

    private IndexActivity activity;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
    }

    /** The home tab's classify pages. */
    private FragmentManager pages() {
        // Index 0 is the home fragment, the only tab fragment added when the activity starts.
        return activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
    }

    private List<String> tabTitles() {
        // The tab view's first child is the strip, with one TextView per title.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((android.widget.TextView) strip.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void pickGridShowsPickGoods() throws Exception {
        // The pick page is shown first and lists 6 goods.
        assertEquals(6, goodsShown(pages()).size());
        assertEquals("Floral summer dress", goodsShown(pages()).get(0).getTitle());
    }

    @Test
    public void classifyTabShowsItsGoodsAndSortReordersThem() throws Exception {
        // The pick page's title is empty, so the list starts with an empty entry; pages 1 to 4 are
        // the classifies.
        assertEquals("[, Women, Men, Food, Home]", tabTitles().toString());
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        strip.getChildAt(2).performClick();
        settle();
        // Tapping strip child 2 moves the pager to page 2, and its 6 goods load.
        assertEquals(2, IndexHomeFragment.viewPager.getCurrentItem());
        List<NormGoodsBean> goods = goodsShown(pages());
        assertEquals(6, goods.size());
        assertEquals("Cotton T-shirt", goods.get(0).getTitle());
        // The children of the order view are sort options; child 2 must give prices that never
        // fall from one item to the next.
        ViewGroup orderBy = (ViewGroup) currentPage(pages()).findViewById(R.id.order_view_today_category);
        orderBy.getChildAt(2).performClick();
        settle();
        goods = goodsShown(pages());
        for (int i = 1; i < goods.size(); i++) {
            assertTrue(goods.get(i - 1).getPrice() <= goods.get(i).getPrice());
        }
        assertEquals("Baseball cap", goods.get(0).getTitle());
        // Option 1 reorders again, and only its first title is checked.
        orderBy.getChildAt(1).performClick();
        settle();
        assertEquals("Sports socks (5 pairs)", goodsShown(pages()).get(0).getTitle());
    }

    @Test
    public void errorPanelShowsWhileServerIsDownAndReloadRecovers() throws Exception {
        // Stops the server before a second activity is built, so that activity's first requests
        // fail.
        AppTestSupport.stopServer();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        View error = activity.findViewById(R.id.linear_error_reload);
        assertTrue(error.isShown());
        AppTestSupport.startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        settle();
        assertFalse(error.isShown());
        // Reload brings back both the 5 titles and the pick page's 6 goods.
        assertEquals(5, tabTitles().size());
        assertEquals(6, goodsShown(pages()).size());
    }
}

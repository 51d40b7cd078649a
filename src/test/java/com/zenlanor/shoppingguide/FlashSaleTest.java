/*
 * Drives the flash-sale tab: its strip of rounds, the goods each round lists, and a pull-down on
 * the list that first expands a collapsed app bar and only refreshes on a second pull. Goods are
 * compared as an id-list string against the two expected rounds. The tab fragment is kept in ddq,
 * and goodsShown reads the current page of its child manager.
 */
package com.zenlanor.shoppingguide;

import static com.zenlanor.shoppingguide.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.NormGoodsBean;
import com.zenlanor.shoppingguide.page.index.aindex.IndexActivity;
import com.zenlanor.shoppingguide.page.index.ddq.IndexDdqNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest extends AppTestSupport {

    /**
     * Expected ids in list order for the first and second round; the second round is on now and
     * shows first.
     */
    private static final String ROUND_1 = "[103, 106, 109, 112, 115, 118, 121, 124]";
    private static final String ROUND_2 = "[101, 104, 107, 110, 113, 116, 119, 122]";

    private IndexActivity activity;
    private Fragment ddq;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
    }

    private View openTab() throws Exception {
        activity.findViewById(R.id.tab_index_ddq).performClick();
        settle();
        // Index 1, because home is the only tab fragment added before this one.
        ddq = activity.getSupportFragmentManager().getFragments().get(1);
        return ddq.getView();
    }

    private String goodsIds() {
        List<String> ids = new ArrayList<>();
        for (NormGoodsBean goods : goodsShown(ddq.getChildFragmentManager())) {
            ids.add(goods.getId());
        }
        return ids.toString();
    }

    /** A finger drawn 300 px down over the list, in small steps. */
    private static void dragDown(View view) {
        // Down at y 100, a move every 4 px from 104 to 400 (75 moves), then up at 400: 300 px of
        // travel, with the event time following y.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 104; y <= 400; y += 4) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void roundsShowTheirGoodsAndPullDownExpandsThenRefreshes() throws Exception {
        View tab = openTab();
        // The indicator's first child is the strip with one view per round, 3 here, and child 1 is
        // the round on now.
        ViewGroup strip = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.recycler_indicator)).getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("14:00\nOn now", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals(ROUND_2, goodsIds());
        // The float button total reads the 8 goods of the shown round.
        assertEquals("8", ((TextView) tab.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        strip.getChildAt(0).performClick();
        settle();
        assertEquals(ROUND_1, goodsIds());

        // Collapses the shared static app bar without animation, and verticalOffset goes below 0.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        settle();
        assertTrue(IndexDdqNewFragment.verticalOffset < 0);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) currentPage(ddq.getChildFragmentManager()).findViewById(R.id.swipeToLoadLayout);
        // The first pull while collapsed only brings the app bar back to offset 0.
        dragDown(swipe);
        settle();
        assertEquals(0, IndexDdqNewFragment.verticalOffset);
        // The second pull, with the bar open, starts a refresh; it ends during settle, and the
        // round picked earlier stays shown.
        dragDown(swipe);
        assertTrue(swipe.isRefreshing());
        settle();
        assertFalse(swipe.isRefreshing());
        assertEquals(ROUND_1, goodsIds());
    }

    @Test
    public void errorLayoutShowsWhileServerIsDownAndReloadRecovers() throws Exception {
        // With AppServer down before the tab opens, the first load fails and the error layout
        // shows.
        AppTestSupport.stopServer();
        View error = openTab().findViewById(R.id.linear_error_reload);
        assertTrue(error.isShown());
        AppTestSupport.startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        settle();
        assertFalse(error.isShown());
        // After reload the list shows the round that is on now.
        assertEquals(ROUND_2, goodsIds());
    }
}

/*
 * Subclasses inherit @Before and @After methods that start and stop AppServer around every test,
 * and JUnit runs these before the subclass's own @Before methods, so activities are built with the
 * server already up. The static helpers are also called directly by AppStart and by tests that
 * stop and restart the server midway. currentPage and goodsShown read what a pager currently
 * shows.
 */
package com.zenlanor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.NormGoodsBean;
import com.zenlanor.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import appserver.AppServer;

/**
 * Shared by the tests and the start command: the server stand-in on the port of the app's base URL
 * setting, up for each test of a subclass, and a wait that lets the main looper run while the
 * background requests answer.
 */
public class AppTestSupport {

    @Before
    public void startServerFirst() throws Exception {
        startServer();
    }

    @After
    public void stopServerLast() {
        stopServer();
    }

    public static void startServer() throws Exception {
        // The port comes from the base URL resource, so AppServer listens where the app sends its
        // requests.
        AppServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_base_url)).getPort());
    }

    public static void stopServer() {
        AppServer.stop();
    }

    public static void settle() throws InterruptedException {
        // 40 rounds of 25 ms looper idling plus 15 ms of real sleep give about 1 s on the looper
        // clock and 600 ms of real time, so background threads can answer and their callbacks run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(15);
        }
    }

    /** The view of the pager's current page among the pages in manager. */
    static View currentPage(FragmentManager manager) {
        for (Fragment page : manager.getFragments()) {
            // The user-visible hint marks the page the pager shows, and the first fragment that
            // has it is taken.
            if (page.getUserVisibleHint()) {
                return page.getView();
            }
        }
        // Fails the test when no page has the hint.
        throw new AssertionError("no current page");
    }

    static List<NormGoodsBean> goodsShown(FragmentManager manager) {
        // swipe_target is the list inside the current page; the cast fails if that list has
        // another adapter.
        RecyclerView list = (RecyclerView) currentPage(manager).findViewById(R.id.swipe_target);
        return ((GoodsListAdapter) list.getAdapter()).getGoods();
    }
}

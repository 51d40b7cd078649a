/*
 * Checks, without AppServer, that each bottom tab shows only its own fragment and that destroying
 * IndexActivity sets the static views shared by the fragments back to null. It does not extend
 * AppTestSupport, so after each tap only one looper idle runs and page content is never waited
 * for.
 */
package com.zenlanor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.index.aindex.IndexActivity;
import com.zenlanor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.zenlanor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.zenlanor.shoppingguide.page.index.home.IndexHomeFragment;
import com.zenlanor.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void eachTabShowsItsOwnPageAndClosingReleasesTheirSharedViews() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        int[] tabs = {R.id.tab_index_home, R.id.tab_index_ddq, R.id.tab_index_nine, R.id.tab_index_collect};
        Class<?>[] pages = {IndexHomeFragment.class, IndexDdqNewFragment.class, IndexNineNewFragment.class,
                IndexCollectFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Runs the posted fragment transaction so that the tab's page is attached before
            // counting.
            shadowOf(Looper.getMainLooper()).idle();
            int visible = 0;
            // Tabs opened earlier stay added but hidden; exactly one fragment, of this tab's
            // class, may be visible, and its view must be shown.
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page.isVisible()) {
                    visible++;
                    assertEquals(pages[i], page.getClass());
                    assertTrue(page.getView().isShown());
                }
            }
            assertEquals(1, visible);
        }
        // Full teardown, after which the statics must not hold views of the destroyed activity.
        controller.pause().stop().destroy();
        assertNull(IndexHomeFragment.viewPager);
        assertNull(IndexDdqNewFragment.appBarLayout);
        assertNull(IndexNineNewFragment.appBarLayout);
    }
}

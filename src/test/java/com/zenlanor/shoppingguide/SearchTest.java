/*
 * Robolectric tests of the search page, which is opened from the home page's search bar. They
 * cover the hot-word and category tags, related-word suggestions while typing, every way of
 * starting a search, the search history, and the search box on the pager's second page. Every
 * search ends in results(), which builds the results page from the recorded intent, reads its
 * goods titles, presses back, and pauses and resumes the search page. Each test is therefore a
 * chain of actions whose history builds up in order.
 */
package com.zenlanor.shoppingguide;

import static com.zenlanor.shoppingguide.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.NormGoodsBean;
import com.zenlanor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.zenlanor.shoppingguide.page.index.aindex.IndexActivity;
import com.zenlanor.shoppingguide.page.search.SearchActivity;
import com.zenlanor.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestSupport {

    private ActivityController<SearchActivity> controller;
    private SearchActivity search;

    @Before
    public void start() throws Exception {
        // Built from the home page and its search-bar click; the recorded intent is asserted to
        // target SearchActivity before it is used.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        index.findViewById(R.id.linear_title_search_bac).performClick();
        Intent started = shadowOf(index).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(SearchActivity.class, started).setup();
        search = controller.get();
        settle();
    }

    /**
     * Each child of the flow layout must itself be a TextView; texts come back in child order, and
     * an empty layout gives an empty list.
     */
    private List<String> tags(int flowId) {
        ViewGroup flow = (ViewGroup) search.findViewById(flowId);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            words.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return words;
    }

    /** The keyword and goods titles of the results page the last search opened; back returns here. */
    private String results() throws Exception {
        // Reads the intent that the action just before recorded; the tests call this once after
        // every action that opens results.
        Intent started = shadowOf(search).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(BrowseGoodsActivity.class, started).setup().get();
        settle();
        List<String> titles = new ArrayList<>();
        // Titles are taken from the results list's adapter in its order, so the expected strings
        // also fix the order the server returned.
        for (NormGoodsBean goods : ((GoodsListAdapter) ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter()).getGoods()) {
            titles.add(goods.getTitle());
        }
        page.findViewById(R.id.linear_left_back).performClick();
        assertTrue(page.isFinishing());
        // Pausing and resuming the search page runs its onPause and onResume, as returning from
        // the results page would.
        controller.pause().resume();
        // Builds "keyword [titles]"; for example the keyword Socks and one title give "Socks
        // [Sports socks (5 pairs)]".
        return started.getStringExtra("keyword") + " " + titles;
    }

    @Test
    public void searchPageShowsHotWordsCategoriesAndRelatedWords() throws Exception {
        assertEquals("[dress, socks, chocolate, tea]", tags(R.id.flowlayout_search_hot).toString());
        assertEquals("[Women, Men, Food, Home]", tags(R.id.flowlayout_search_category).toString());
        // With no search made yet, the history panel is expected to be hidden.
        assertFalse(search.findViewById(R.id.linear_history_list).isShown());
        EditText edit = (EditText) search.findViewById(R.id.edt_search_keyword);
        edit.setText("sk");
        settle();
        ListView related = (ListView) search.findViewById(R.id.list_relative_search_word);
        assertTrue(related.isShown());
        assertEquals(1, related.getCount());
        assertEquals("skirt", related.getItemAtPosition(0));
        // Clearing the text hides the list at once, with no settle() between.
        edit.setText("");
        assertFalse(related.isShown());
        search.findViewById(R.id.linear_left_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchingOpensGoodsFoundAndKeepsHistoryUntilCleared() throws Exception {
        EditText edit = (EditText) search.findViewById(R.id.edt_search_keyword);
        edit.setText("Socks");
        // The keyword goes out as typed, capital S included, yet it matches the lower-case title.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Socks [Sports socks (5 pairs)]", results());
        ((ViewGroup) search.findViewById(R.id.flowlayout_search_hot)).getChildAt(0).performClick();
        assertEquals("dress [Floral summer dress]", results());
        edit.setText("sk");
        settle();
        ListView related = (ListView) search.findViewById(R.id.list_relative_search_word);
        // Picking the related row searches its word, skirt, not the typed sk.
        related.performItemClick(null, 0, 0);
        assertEquals("skirt [Denim skirt]", results());
        ((ViewGroup) search.findViewById(R.id.flowlayout_search_category)).getChildAt(2).performClick();
        // Category tags search by the tag name. Food's six goods come here in a different order
        // than on the ranking page, where instant noodles lead.
        assertEquals("Food [Dried mango, Green tea (100 g), Peanut candy, Instant noodles (5 packs), Dark chocolate, "
                + "Sunflower seeds]", results());
        // The right icon searches the box's current text, still sk from the related-word step, and
        // both titles hold sk.
        search.findViewById(R.id.linear_right_icon_search).performClick();
        assertEquals("sk [Denim skirt, Desk lamp]", results());
        ((ViewGroup) search.findViewById(R.id.flowlayout_search_history)).getChildAt(1).performClick();
        // At this point history reads [sk, skirt, dress, Socks], so child 1 is skirt. Searching it
        // again moves it to the front without a duplicate, and the Food category search never
        // entered history.
        assertEquals("skirt [Denim skirt]", results());
        assertEquals("[skirt, sk, dress, Socks]", tags(R.id.flowlayout_search_history).toString());
        assertTrue(search.findViewById(R.id.linear_history_list).isShown());
        // Clearing empties the history flow and hides its panel.
        search.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(0, tags(R.id.flowlayout_search_history).size());
        assertFalse(search.findViewById(R.id.linear_history_list).isShown());
    }

    @Test
    public void allSearchBoxSearchesToo() throws Exception {
        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        // The second page has its own edt_search_keyword, the id the activity's main box also
        // uses, so the box is looked up in that fragment's view.
        View page = search.getSupportFragmentManager().getFragments().get(1).getView();
        ((EditText) page.findViewById(R.id.edt_search_keyword)).setText("cup");
        page.findViewById(R.id.linear_right_icon_search_all).performClick();
        assertEquals("cup [Glass cup]", results());
    }
}

/*
 * Hosts four tab fragments in one container and switches between them by hiding the current one
 * and then showing the chosen one or adding it on first use. currentTab and the tabs array hold
 * the selection, which refreshState and refreshContent both read. Before the first tab is built, a
 * push cid in the starting intent is stored in SelectedClassifyStore and isFromPush is set, so the
 * home tab can find them. Each key press is offered first to a static check of the tab on screen;
 * the favorites tab has no such check.
 */
package com.zenlanor.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.cache.classify.SelectedClassifyStore;
import com.zenlanor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.zenlanor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.zenlanor.shoppingguide.page.index.home.IndexHomeFragment;
import com.zenlanor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.zenlanor.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The main screen: four tabs (home, flash sale, under 9.9, favorites) over a bottom tab bar. A tab
 * is added the first time it is selected and then shown and hidden. Started from a push, the intent
 * carries the classify id (EXTRA_PUSH_CID) that the home page opens. Keys go first to the helper of
 * the tab on screen.
 */
public class IndexActivity extends BaseActivity {

    public static final String EXTRA_PUSH_CID = "push_cid";

    /**
     * The position of each id is the tab index used by tabs, newTab and onKeyDown.
     */
    private static final int[] TAB_IDS = {R.id.tab_index_home, R.id.tab_index_ddq, R.id.tab_index_nine,
            R.id.tab_index_collect};

    /**
     * Set to true by readPush; nothing in this class sets it back.
     */
    public static boolean isFromPush = false;

    /**
     * Null until a tab is first selected, and set back to null by refreshContent.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab yet, so the first selectTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void initView() {
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Runs before selectTab(0), so the push cid is stored before the home tab is created.
        readPush(intent);
        selectTab(0);
    }

    private void readPush(Intent pushIntent) {
        String cid = pushIntent.getStringExtra(EXTRA_PUSH_CID);
        if (cid != null) {
            SelectedClassifyStore.setSelectedCid(cid);
            isFromPush = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        switch (currentTab) {
            case 0:
                consumed = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                consumed = IndexDdqNewFragment.shouldIgnoreKey(keyCode, event);
                break;
            case 2:
                consumed = IndexNineNewFragment.isNonBackKey(keyCode, event);
                break;
            default:
                consumed = false;
        }
        // super.onKeyDown runs only when the tab's check returns false.
        return consumed || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id is matched against the tab ids; clicks on any other view select
        // nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == view.getId()) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        // Selecting the current tab again does nothing, so its fragment is neither shown again nor
        // recreated.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[index] == null) {
            // The first visit creates and adds the fragment; later visits only show it again, so
            // it keeps its state and loaded data.
            tabs[index] = newTab(index);
            transaction.add(R.id.frame_index_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        // commitNow applies the change at once, so the fragments already match currentTab and the
        // bar colors when selectTab returns.
        transaction.commitNow();
        currentTab = index;
        refreshState();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return IndexHomeFragment.newInstance("home");
            case 1:
                return IndexDdqNewFragment.newInstance("ddq");
            case 2:
                return IndexNineNewFragment.newInstance("nine");
            default:
                // Every index other than 0 to 2 gets the favorites fragment, which is tab 3.
                return IndexCollectFragment.newInstance("collect");
        }
    }

    /**
     * Marks the selected tab of the tab bar.
     */
    public void refreshState() {
        // Each tab id is cast to TextView, so the tab views in the layout must be TextViews.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(ContextCompat.getColor(this,
                    i == currentTab ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }

    /**
     * Drops the hidden tabs, so each loads afresh from the server when it is selected again.
     */
    public void refreshContent() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The current tab is kept; the others are removed and their slots set to null, so
        // selectTab creates new fragments that load again. A tab that was never opened already has
        // a null slot and is skipped.
        for (int i = 0; i < tabs.length; i++) {
            if (i != currentTab && tabs[i] != null) {
                transaction.remove(tabs[i]);
                tabs[i] = null;
            }
        }
        transaction.commitNow();
    }
}

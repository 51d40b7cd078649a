/*
 * Picks one server path from the intent extras and hands it to a GoodsListLoader, which fills the
 * list and switches its panels. The back area is the only view with a click listener, so onClick
 * always finishes.
 */
package com.zenlanor.shoppingguide.page.footprint;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.ui.activity.base.BaseActivity;
import com.zenlanor.shoppingguide.ui.list.GoodsListLoader;

/**
 * A goods page from the server: the goods found for the keyword of the extra "keyword", or the goods
 * of the classify of the extra "cid" (titled with the keyword); with no extras, the footprint page of
 * the goods the user has browsed. Back closes it.
 */
public class BrowseGoodsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    protected void initView() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String keyword = intent.getStringExtra("keyword");
        int cid = intent.getIntExtra("cid", -1);
        // The default path when there is no keyword; a cid given without a keyword is ignored.
        String path = "goods?browsed=1";
        if (keyword != null) {
            ((TextView) findViewById(R.id.tv_page_title)).setText(keyword);
            // A keyword alone gives an encoded search, e.g. red shoes becomes
            // goods?keyword=red%20shoes; a keyword with cid 12 gives goods?cid=12, and the keyword
            // only titles the page.
            path = cid < 0 ? "goods?keyword=" + Uri.encode(keyword) : "goods?cid=" + cid;
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The loader is not kept in a field, and no retry runnable is passed.
        new GoodsListLoader(list, (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout))
                .setPanels(findViewById(R.id.linear_loading), findViewById(R.id.linear_error_reload),
                        findViewById(R.id.btn_error_reload), findViewById(R.id.relative_empty_base), null)
                .load(70002, path);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}

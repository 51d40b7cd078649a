package com.zenlanor.shoppingguide.page.search;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.ui.activity.base.BaseActivity;
import com.zenlanor.shoppingguide.ui.list.GoodsListLoader;

/**
 * The goods found for the keyword of the extra "keyword", or the goods of the classify of the extra
 * "cid", from the server; back closes the page.
 */
public class SearchResultActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    protected void initView() {
        String keyword = intent.getStringExtra("keyword");
        int cid = intent.getIntExtra("cid", -1);
        ((TextView) findViewById(R.id.tv_page_title)).setText(keyword);
        RecyclerView list = (RecyclerView) findViewById(R.id.swipe_target);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        new GoodsListLoader(list, (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout))
                .setPanels(findViewById(R.id.linear_loading), findViewById(R.id.linear_error_reload),
                        findViewById(R.id.btn_error_reload), findViewById(R.id.relative_empty_base), null)
                .load(70002, cid < 0 ? "goods?keyword=" + Uri.encode(keyword) : "goods?cid=" + cid);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}

package com.zenlanor.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.ui.activity.base.BaseActivity;
import com.zenlanor.shoppingguide.ui.list.GoodsListLoader;

/**
 * Footprint page: the goods the user has browsed, from the server; back closes it.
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
        RecyclerView list = (RecyclerView) findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        new GoodsListLoader(list, (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout))
                .setPanels(findViewById(R.id.linear_loading), findViewById(R.id.linear_error_reload),
                        findViewById(R.id.btn_error_reload), findViewById(R.id.relative_empty_base), null)
                .load(70002, "goods?browsed=1");
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}

package com.zenlanor.shoppingguide.page.footprint;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.ui.activity.base.BaseActivity;

/**
 * Footprint page: the goods the user has browsed, from the server.
 */
public class BrowseGoodsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
    }
}

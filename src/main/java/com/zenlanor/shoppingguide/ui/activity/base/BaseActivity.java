/*
 * Template for every page: onCreate sets the layout, binds views with ButterKnife and stores the
 * launch intent, then calls initPresenter, initView and initListener in that order. initData
 * follows in onPostCreate, and onDestroy unbinds. Every hook but getLayoutId defaults to doing
 * nothing.
 */
package com.zenlanor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's pages: sets the layout of getLayoutId, binds the views, keeps the starting
 * intent and runs the hooks. initData runs in onPostCreate, after the subclass's own onCreate has
 * looked up its views.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds what getIntent returned in onCreate; a later setIntent does not change this field.
     */
    protected Intent intent;

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    public void initPresenter() {
    }

    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the annotated views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        initPresenter();
        initView();
        initListener();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onStart and onRestoreInstanceState; savedInstanceState is null on a fresh
        // start.
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}

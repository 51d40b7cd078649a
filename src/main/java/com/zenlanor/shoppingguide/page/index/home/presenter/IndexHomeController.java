package com.zenlanor.shoppingguide.page.index.home.presenter;

import com.zenlanor.shoppingguide.model.db.Today_Classify;
import com.zenlanor.shoppingguide.page.index.home.IndexHomeViewProvider;

import java.util.ArrayList;
import java.util.List;

public class IndexHomeController {

    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final IndexHomeViewProvider view;

    public IndexHomeController(IndexHomeViewProvider view) {
        this.view = view;
    }

    public void loadClassifyData() {
    }

    public void loadTodayClassify() {
    }

    public void loadBannerClassify() {
    }

    public void loadFloatAd() {
    }

    public void setupTodayClassifyGrid() {
    }

    public void toSearch() {
    }
}

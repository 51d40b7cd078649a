/*
 * Both methods only log a "page-->" line; recordPageView joins its arguments with an underscore,
 * e.g. ("a", "b") logs "page-->a_b".
 */
package com.zenlanor.shoppingguide.util;

import android.content.Context;

import com.zenlanor.shoppingguide.util.log.LogUtil;

/**
 * The app's own page statistics: every page visit is written to the log.
 */
public class PageStatUtil {

    public static void recordPage(Context context, String page) {
        LogUtil.log("page-->" + page);
    }

    public static void recordPageView(String pageName, String page) {
        LogUtil.log("page-->" + pageName + "_" + page);
    }
}

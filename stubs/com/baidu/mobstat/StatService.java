/* Stand-in for Baidu's analytics SDK (com.baidu.mobstat), an outside service that is not rebuilt:
 * it only logs the page events. */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    public static void onPageStart(Context context, String page) {
        Log.d("StatService", "page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d("StatService", "page end " + page);
    }
}

/*
 * Converts dp to pixels at the system density; adding 0.5 rounds positive results.
 */
package com.zenlanor.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtils {

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}

/*
 * Hides the soft keyboard of the window that holds the given view, reaching the input method
 * service through that view's own context.
 */
package com.zenlanor.shoppingguide.util.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void hideKeyboard(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flags go straight to hideSoftInputFromWindow, so callers choose them, for example 0.
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}

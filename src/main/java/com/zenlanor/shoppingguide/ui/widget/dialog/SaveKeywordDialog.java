/*
 * Its Builder adds nothing to AlertDialog.Builder, so message and buttons go through the standard
 * builder methods.
 */
package com.zenlanor.shoppingguide.ui.widget.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Dialog that offers to search the keyword found on the clipboard: a message with a positive and a
 * negative button.
 */
public class SaveKeywordDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}

/*
 * Reads the first clipboard item through the application context, so no Activity is needed, and
 * returns it trimmed.
 */
package com.zenlanor.shoppingguide.util.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zenlanor.shoppingguide.ShoppingGuideApplication;

/**
 * Reads the text that the user has copied, as a keyword to search.
 */
public class ClipboardKeywordUtil {

    public static String getClipboardKeyword() {
        ClipboardManager clipboard = (ClipboardManager) ShoppingGuideApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // No clip, no items or a first item without text all give an empty string, never null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString().trim();
    }
}

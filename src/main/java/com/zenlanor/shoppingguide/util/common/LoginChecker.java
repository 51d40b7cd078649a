/*
 * Keeps one boolean, false until setLoggedIn is first called.
 */
package com.zenlanor.shoppingguide.util.common;

import android.content.Context;

/**
 * Whether the user has logged in; UserLoginActivity records it in the app's preferences.
 */
public class LoginChecker {

    /**
     * Both the preferences file name and the key inside it.
     */
    private static final String PREFS = "login";

    public static boolean isLoggedIn(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(PREFS, false);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        // apply updates the in-memory value at once, so isLoggedIn sees it immediately; the disk
        // write follows later.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(PREFS, loggedIn).apply();
    }
}

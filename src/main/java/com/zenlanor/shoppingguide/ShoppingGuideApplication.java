/*
 * Stores the application object in a static field when the process starts, so code that has no
 * context of its own can get one through getContext.
 */
package com.zenlanor.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * The app, which hands its context to the helpers that are called without one.
 */
public class ShoppingGuideApplication extends Application {

    /**
     * Null until onCreate has run.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}

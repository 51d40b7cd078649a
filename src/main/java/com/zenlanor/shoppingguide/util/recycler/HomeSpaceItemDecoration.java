/*
 * Fixes the type to the grid layout, so home page callers pass only the space in dp.
 */
package com.zenlanor.shoppingguide.util.recycler;

import android.content.Context;

/**
 * Space of the home page's two-column pick grid.
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        super(context, TYPE_GRID, spaceDp);
    }
}

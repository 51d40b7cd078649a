/*
 * Converts a dp space to pixels once, at construction; RecyclerView then asks for each item's
 * offsets as it lays the items out.
 */
package com.zenlanor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around the items of a goods list, in dp. TYPE_GRID (10005) is the two-column grid: a
 * space between the columns and under each row; the list types 10014 (ranking) and 10018
 * (flash sale) put the space under each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_GRID = 10005;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        // Converts dp to pixels with the screen density and truncates: 10 dp at density 2.75 gives
        // 27 px.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == TYPE_GRID) {
            // Even adapter positions count as the left column and odd ones as the right.
            boolean left = parent.getChildAdapterPosition(view) % 2 == 0;
            // Outer edges get the full space and inner edges half, so two neighbours together make
            // about one space: with space 27, the left item gets 27 and 13 and the right item 13
            // and 27, a 26 px gap between them; every item also gets space below and none above.
            outRect.set(left ? space : space / 2, 0, left ? space / 2 : space, space);
        } else {
            // Any type other than TYPE_GRID, not only the two list types, gets only the bottom
            // space.
            outRect.set(0, 0, 0, space);
        }
    }
}

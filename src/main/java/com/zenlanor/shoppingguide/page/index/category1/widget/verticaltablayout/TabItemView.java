/*
 * Base for tab views: a FrameLayout whose concrete subclasses must supply the Checkable
 * checked-state methods.
 */
package com.zenlanor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class TabItemView extends FrameLayout implements Checkable {
    public TabItemView(Context context) {
        super(context);
    }
}

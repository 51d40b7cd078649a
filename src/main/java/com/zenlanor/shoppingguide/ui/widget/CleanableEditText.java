/*
 * Adds no behaviour to AppCompatEditText; its single constructor is the one layout inflation uses.
 */
package com.zenlanor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The keyword box of the search pages.
 */
public class CleanableEditText extends AppCompatEditText {

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

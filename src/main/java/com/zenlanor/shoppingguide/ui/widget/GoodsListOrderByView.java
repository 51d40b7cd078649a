/*
 * The constructor builds one TextView per label and selects index 0 without telling the listener.
 * A click on another choice recolours every child through select and reports its server value; a
 * click on the current choice does nothing.
 */
package com.zenlanor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app19650.R;

/**
 * Sort bar of a goods list: one choice per entry of R.array.goods_order_by (labels) and
 * R.array.goods_order_values (the order asked of the server). Picking another choice highlights it
 * and tells the listener.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    /**
     * Indexed like the labels, so it needs at least as many entries; getOrder fails on an empty
     * array.
     */
    private final String[] orders;
    private int selected;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        orders = getResources().getStringArray(R.array.goods_order_values);
        String[] labels = getResources().getStringArray(R.array.goods_order_by);
        for (int i = 0; i < labels.length; i++) {
            // Copied to a final local because the anonymous listener cannot capture the changing
            // loop variable.
            final int position = i;
            TextView choice = new TextView(context);
            choice.setText(labels[i]);
            choice.setGravity(Gravity.CENTER);
            choice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != selected) {
                        select(position);
                        if (listener != null) {
                            listener.onOrderChange(getOrder());
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the bar equally, e.g. four choices each get a quarter.
            addView(choice, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public String getOrder() {
        return orders[selected];
    }

    private void select(int position) {
        selected = position;
        // Casts every child to TextView, so only choices may be added to this layout.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }
}

/*
 * Shows each navigation item's title in its own inflated view. On a tap it reads the item's type
 * to choose the activity to start and passes the title along as an extra.
 */
package com.zenlanor.shoppingguide.page.index.nine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.zenlanor.shoppingguide.page.rank.SnapUpNewActivity;

import java.util.List;

/**
 * The top navigation of the under-9.9 tab, one title per item. A tap opens the item's page: type
 * "rank" the ranking page (with the item's title as "intent_title").
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<NineNavigationBean> items;

    public NineNavigationAdapter(List<NineNavigationBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the item
        // layout's root must be a TextView, because binding casts it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nine_navigation, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NineNavigationBean item = items.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        // The listener is set again on every bind, so a recycled view opens the item it now shows,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // Comparing from the literal side keeps a null type from throwing; such an item
                // simply starts nothing.
                if ("rank".equals(item.getType())) {
                    context.startActivity(new Intent(context, SnapUpNewActivity.class)
                            .putExtra("intent_title", item.getTitle()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Shows a copy of the given goods as rows with title, ¥ price and sales count, with an optional
 * check box per row. The caller owns the checked set: the adapter reads it on each bind, toggles
 * an item's membership when its box is clicked, then runs onCheck.
 */
package com.zenlanor.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The goods of every list page, one R.layout.item_goods each. In check mode (favorites' manage
 * mode) each item shows a check box.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    /**
     * Refilled by setGoods, so later changes to the caller's list do not reach it; getGoods hands
     * out this live list.
     */
    private final List<NormGoodsBean> goods = new ArrayList<>();
    /**
     * Shared with the caller, not copied; null means check mode is off.
     */
    private Set<NormGoodsBean> checked;
    private Runnable onCheck;

    public void setGoods(List<NormGoodsBean> list) {
        goods.clear();
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getGoods() {
        return goods;
    }

    /**
     * Ticks the goods in checked, which ticking an item changes before onCheck runs; a null set
     * hides the check boxes.
     */
    public void setChecked(Set<NormGoodsBean> checked, Runnable onCheck) {
        this.checked = checked;
        this.onCheck = onCheck;
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final NormGoodsBean item = goods.get(position);
        // The box is hidden rather than removed, so a recycled row can switch modes on its next
        // bind.
        holder.check.setVisibility(checked == null ? View.GONE : View.VISIBLE);
        if (checked != null) {
            holder.check.setChecked(checked.contains(item));
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the item was absent, so one call decides between
                    // untick (removed) and tick (added); membership follows the set's own equality
                    // for NormGoodsBean.
                    if (!checked.remove(item)) {
                        checked.add(item);
                    }
                    // Runs on every toggle, so onCheck must not be null while checked is set.
                    onCheck.run();
                }
            });
        }
        holder.title.setText(item.getTitle());
        // Locale.US keeps the decimal point a dot on any device language; 12.5 shows as "¥12.50".
        holder.price.setText(String.format(Locale.US, "¥%.2f", item.getPrice()));
        // goods_sales is a format string that receives the sales count.
        holder.sales.setText(holder.sales.getResources().getString(R.string.goods_sales, item.getSales()));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView price;
        final TextView sales;
        final CheckBox check;

        GoodsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
            check = (CheckBox) itemView.findViewById(R.id.checkbox_goods);
        }
    }
}

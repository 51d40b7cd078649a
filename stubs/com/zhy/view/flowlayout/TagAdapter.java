/* Stand-in for com.zhy:flowlayout-lib, which no registry serves: hands TagFlowLayout a view for
 * each of its items. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> items;

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);
}

/*
 * Gives a tab list its tab count and, for each position, that tab's badge, info, offset and
 * weight.
 */
package com.zenlanor.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabAdapter {
    TabView.TabBadge getTabBadge(int position);

    TabView.TabInfo getTabInfo(int position);

    int getCount();

    int getOffset(int position);

    int getWeight(int position);
}

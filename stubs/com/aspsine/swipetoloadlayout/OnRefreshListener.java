/* Stand-in for com.aspsine:swipetoloadlayout, which no registry serves: called by the layout when a
 * pull-to-refresh starts. */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

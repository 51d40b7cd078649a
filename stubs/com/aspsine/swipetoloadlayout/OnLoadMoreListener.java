/* Stand-in for com.aspsine:swipetoloadlayout, which no registry serves: the load-more callback that
 * the search pages implement; the stand-in layout never loads more, so nothing calls it. */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}

/* Stand-in for com.bigkoo:convenientbanner, which no registry serves: the banner's item-click
 * callback, which the list pages implement; no banner is shown, so nothing calls it. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

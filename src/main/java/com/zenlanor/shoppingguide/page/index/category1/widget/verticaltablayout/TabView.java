/*
 * Declares two empty nested classes, TabBadge and TabInfo, which have no fields or methods.
 */
package com.zenlanor.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * A tab of the vertical tab layout, with the badge and the info that TabAdapter hands out.
 */
public interface TabView {

    class TabBadge {
    }

    class TabInfo {
    }
}

/*
 * Holds one classify id for the whole process in a static field, read and written through plain
 * static accessors; it is "-1" until something sets it.
 */
package com.zenlanor.shoppingguide.cache.classify;

/**
 * The classify id that a push asked the home page to open; "-1" when there is none.
 */
public class SelectedClassifyStore {

    private static String selectedCid = "-1";

    public static String getSelectedCid() {
        return selectedCid;
    }

    public static void setSelectedCid(String cid) {
        selectedCid = cid;
    }
}

/*
 * Immutable pair of classify id and name, built by Gson or by the constructor; the home controller
 * builds one with cid 0 for its pick entry.
 */
package com.zenlanor.shoppingguide.model.db;

/**
 * One classify of the home page: its id and name.
 */
public class Today_Classify {

    private int cid;
    private String name;

    public Today_Classify(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}

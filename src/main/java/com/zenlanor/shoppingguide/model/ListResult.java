/*
 * Generic holder that Gson fills when a response is parsed into a parameterized type; the fields
 * have no setters, so only parsing fills them.
 */
package com.zenlanor.shoppingguide.model;

import java.util.List;

/**
 * A list answer of the server: one page of the items and how many there are in all.
 */
public class ListResult<T> {

    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}

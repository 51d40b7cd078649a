/*
 * Read-only goods record that Gson fills from list responses; the favorites presenter reads getId
 * to build delete requests and getValid to pick out the invalid items.
 */
package com.zenlanor.shoppingguide.model;

/**
 * One goods item of a list, as the server sends it.
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private double price;
    private int sales;
    private int valid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getSales() {
        return sales;
    }

    /**
     * 1 while the goods can still be bought; 0 once they are gone (favorites only).
     */
    public int getValid() {
        return valid;
    }
}

/*
 * Read-only flash-sale round that Gson fills. The rounds presenter uses time and round_show for a
 * page title and status to choose the first page, and the list presenter puts getRound into its
 * request path.
 */
package com.zenlanor.shoppingguide.model;

import java.io.Serializable;

/**
 * One flash-sale round: its id, its start time and how it is shown (on now, upcoming...).
 * status is 1 for the round that is on now.
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String time;
    private String round_show;
    private int status;

    public String getRound() {
        return round;
    }

    public String getTime() {
        return time;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}

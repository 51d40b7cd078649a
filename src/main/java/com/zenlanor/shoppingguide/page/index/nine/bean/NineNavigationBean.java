/*
 * Filled by Gson from the nine_navigation response list; it has getters only, so its fields come
 * from parsing alone.
 */
package com.zenlanor.shoppingguide.page.index.nine.bean;

/**
 * One item of the under-9.9 top navigation: its title and the type of page it opens.
 */
public class NineNavigationBean {

    private String title;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}

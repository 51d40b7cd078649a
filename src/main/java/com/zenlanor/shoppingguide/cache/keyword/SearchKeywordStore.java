/*
 * Keeps one keyword in a static field for the life of the process; it starts as an empty string,
 * and each save replaces the previous value.
 */
package com.zenlanor.shoppingguide.cache.keyword;

/**
 * The last clipboard keyword that the search page has offered, so that it is offered only once.
 */
public class SearchKeywordStore {

    private static String savedKeyword = "";

    public static String getSavedKeyword() {
        return savedKeyword;
    }

    public static void saveKeyword(String keyword) {
        savedKeyword = keyword;
    }
}

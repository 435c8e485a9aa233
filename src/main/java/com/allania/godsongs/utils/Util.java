package com.allania.godsongs.utils;

/**
 * Helpers of the content lists.
 */
public final class Util {
    static final String CONTENT = "https://content.example/songs/master/";

    private Util() {
    }

    /** The address of an item's image on the content server; the JSON names it relative to its folder. */
    public static String getThumbIcon(String image) {
        // This is plain concatenation. CONTENT already ends with a slash, so image must not start
        // with one.
        return CONTENT + image;
    }
}

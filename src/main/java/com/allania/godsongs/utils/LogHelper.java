package com.allania.godsongs.utils;

import android.util.Log;

/**
 * Log tags and debug logging.
 */
public final class LogHelper {
    private static final String PREFIX = "godsongs_";
    /** Log tags may be at most 23 characters long. */
    private static final int MAX_TAG_LENGTH = 23;

    private LogHelper() {
    }

    public static String makeLogTag(Class<?> cls) {
        String tag = PREFIX + cls.getSimpleName();
        // The prefix takes 9 characters, so only class names of up to 14 characters survive whole.
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}

/*
 * Stand-in for ExoPlayer 2 (not served here; a media renderer is not rebuilt): it keeps what it
 * is given and neither decodes nor plays sound.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

/** Helpers. */
public final class Util {
    private Util() {
    }

    /** "app/version (Linux;Android release) ExoPlayerLib". */
    public static String getUserAgent(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "?";
        }
        // ExoPlayer appends its library version after ExoPlayerLib.
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}

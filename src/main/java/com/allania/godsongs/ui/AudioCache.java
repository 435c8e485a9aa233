/*
 * Lazily creates one SimpleCache in the "media" folder of the app cache directory and returns that
 * same instance to every later caller.
 */
package com.allania.godsongs.ui;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class AudioCache {

    private static SimpleCache sDownloadCache;
    /**
     * The evictor is used only on the first call; later calls ignore it.
     */
    public static SimpleCache getInstance(Context context, LeastRecentlyUsedCacheEvictor evictor) {
        if (sDownloadCache == null)
            sDownloadCache = new SimpleCache(new File(context.getCacheDir(), "media"), evictor
            );
        return sDownloadCache;
    }
}

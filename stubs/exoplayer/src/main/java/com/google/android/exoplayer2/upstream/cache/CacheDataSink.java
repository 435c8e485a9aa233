/*
 * Stand-in for ExoPlayer 2 (not served here; a media renderer is not rebuilt): it keeps what it
 * is given and neither decodes nor plays sound.
 */
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;

/** Writes media data into a cache, in fragments of at most the given size. */
public class CacheDataSink implements DataSink {
    public final SimpleCache cache;
    public final long fragmentSize;

    public CacheDataSink(SimpleCache cache, long fragmentSize) {
        this.cache = cache;
        this.fragmentSize = fragmentSize;
    }
}

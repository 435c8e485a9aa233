/*
 * Stand-in for ExoPlayer 2 (not served here; a media renderer is not rebuilt): it keeps what it
 * is given and neither decodes nor plays sound.
 */
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;

/** Reads media data from a cache, filling it from the upstream source. */
public class CacheDataSource implements DataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;

    /** Told of cache events. */
    public interface EventListener {
    }

    public final SimpleCache cache;
    public final DataSource upstream, cacheReadDataSource;
    public final DataSink cacheWriteDataSink;
    public final int flags;

    public CacheDataSource(SimpleCache cache, DataSource upstream, DataSource cacheReadDataSource,
                           DataSink cacheWriteDataSink, int flags, EventListener eventListener) {
        // The event listener is dropped, whereas ExoPlayer passes cache events to it.
        this.cache = cache;
        this.upstream = upstream;
        this.cacheReadDataSource = cacheReadDataSource;
        this.cacheWriteDataSink = cacheWriteDataSink;
        this.flags = flags;
    }
}

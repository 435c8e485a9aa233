/*
 * Builds ExoPlayer data sources that fetch media over HTTP through the shared disk cache from
 * AudioCache, writing fetched data into that cache as it streams. The constructor prepares the
 * network factory once, and each createDataSource call wraps a fresh upstream source in a
 * CacheDataSource.
 */
package com.allania.godsongs.ui;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.util.Util;
import com.allania.godsongs.R;

public class CacheDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultDataSourceFactory defaultDatasourceFactory;
    private final long maxFileSize, maxCacheSize;

    public CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) { super();
        this.context = context;
        this.maxCacheSize = maxCacheSize;
        this.maxFileSize = maxFileSize;
        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        // One meter is given to both the HTTP factory and the outer factory, so their transfers
        // are measured together.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(
                userAgent, bandwidthMeter);
        defaultDatasourceFactory = new DefaultDataSourceFactory(this.context, bandwidthMeter, httpDataSourceFactory
        );
    }

    @Override public DataSource createDataSource() {
        // Because AudioCache keeps the first cache it builds, only the maxCacheSize in effect on
        // the first call limits the cache.
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(
                maxCacheSize);
        // Cached data is read through FileDataSource and misses go to the network, while
        // CacheDataSink splits writes at maxFileSize. The flags wait on a locked cache entry and
        // fall back to the network when the cache errors.
        return new CacheDataSource(AudioCache.getInstance(context, evictor), defaultDatasourceFactory.createDataSource(),
                new FileDataSource(), new CacheDataSink(AudioCache.getInstance(context, evictor), maxFileSize
        ), CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null
        );
    }
}

/*
 * Stand-in for ExoPlayer 2 (not served here; a media renderer is not rebuilt): it keeps what it
 * is given and neither decodes nor plays sound.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Makes data sources that read network addresses through the base factory. */
public class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultBandwidthMeter bandwidthMeter;
    private final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter, DataSource.Factory baseDataSourceFactory) {
        this.context = context;
        this.bandwidthMeter = bandwidthMeter;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        // Returns the base source unwrapped, unlike ExoPlayer's factory.
        return baseDataSourceFactory.createDataSource();
    }
}

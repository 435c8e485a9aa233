/*
 * Stand-in for ExoPlayer 2 (not served here; a media renderer is not rebuilt): it keeps what it
 * is given and neither decodes nor plays sound.
 */
package com.google.android.exoplayer2.upstream;

/** Makes HTTP data sources that send the user agent. */
public class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private final String userAgent;
    private final DefaultBandwidthMeter bandwidthMeter;

    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public DataSource createDataSource() {
        // Ignores the bandwidth meter, unlike ExoPlayer.
        return new DefaultHttpDataSource(userAgent);
    }
}

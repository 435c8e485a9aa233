/*
 * Stand-in for ExoPlayer 2 (not served here; a media renderer is not rebuilt): it keeps what it
 * is given and neither decodes nor plays sound.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/** A single media file read through data sources of the factory. */
public class ProgressiveMediaSource implements MediaSource {
    /**
     * Public for the tests; the real class has no such fields.
     */
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;

    ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory);
        }
    }
}

/*
 * Drives the music player and now-playing screens under Robolectric. The first test starts a local
 * HTTPS server configured from system properties and opens the player. It waits for the song list,
 * picks the second song, and checks the prepared media source, its cache-backed data source, the
 * play flag and the now-playing label before a click pauses playback. The second test checks that
 * NowPlayingActivity hands off to MusicPlayerActivity by default and to TvPlaybackActivity once
 * the UI mode is television.
 */
package com.allania.godsongs.ui;

import static com.allania.godsongs.Screens.idleUntil;
import static com.allania.godsongs.Screens.started;
import static com.allania.godsongs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.ListView;

import com.allania.godsongs.R;
import com.allania.godsongs.standin.StandInHttpsServer;
import com.allania.godsongs.ui.tv.TvPlaybackActivity;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void playerListsTheSongsAndPlaysAndPausesThePickedOne() throws Exception {
        // The try-with-resources stops the server even when an assertion fails;
        // startFromSystemProperties throws IllegalStateException if a standin.* property is unset.
        try (StandInHttpsServer server = StandInHttpsServer.startFromSystemProperties()) {
            MusicPlayerActivity activity = Robolectric.setupActivity(MusicPlayerActivity.class);
            ListView list = activity.findViewById(R.id.listView);
            // The adapter may not be set yet when setupActivity returns, so the count is read only
            // after it appears.
            idleUntil(() -> list.getAdapter() != null);
            assertEquals(3, list.getAdapter().getCount());
            assertEquals("கந்த சஷ்டி கவசம்", list.getAdapter().getItem(1));

            // Position 1 is the song whose title is asserted above; the click should prepare and
            // start that song.
            list.performItemClick(null, 1, 1);
            assertEquals("https://content.example/songs/master/audio/kanda_sashti_kavasam.mp3", activity.mediaSource.uri.toString());
            assertSame(activity.cacheDataSourceFactory, activity.mediaSource.dataSourceFactory);
            CacheDataSource source = (CacheDataSource) activity.mediaSource.dataSourceFactory.createDataSource();
            // assertSame demands the very object AudioCache.getInstance returns, not an equal one.
            assertSame(AudioCache.getInstance(activity, null), source.cache);
            assertTrue(activity.player.getPlayWhenReady());
            assertEquals("கந்த சஷ்டி கவசம்", text(activity, R.id.tv_now_playing));

            // One click turns playWhenReady from true, as asserted above, to false.
            activity.findViewById(R.id.bt_play_pause).performClick();
            assertFalse(activity.player.getPlayWhenReady());
        }
    }

    @Test
    public void nowPlayingForwardsToTheTvScreenOnATvAndToThePlayerElsewhere() {
        Activity phone = Robolectric.setupActivity(NowPlayingActivity.class);
        assertEquals(MusicPlayerActivity.class.getName(), started(phone).getComponent().getClassName());
        assertTrue(phone.isFinishing());

        UiModeManager uiMode = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
        // The mode changes only after the first activity has run, so each activity is created
        // under a single mode.
        Shadows.shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        Activity tv = Robolectric.setupActivity(NowPlayingActivity.class);
        assertEquals(TvPlaybackActivity.class.getName(), started(tv).getComponent().getClassName());
    }
}

/*
 * Music player screen. onCreate builds the cache-backed data source factory and one ExoPlayer,
 * then starts a background task that fetches the song list through TitleActivity.loadTitles. Back
 * on the main thread, the task fills titles and urls from each song's title and url keys and shows
 * the titles in the list. Tapping a row plays the url at the same position, and the button toggles
 * playWhenReady and its label. The player is released in onDestroy.
 */
package com.allania.godsongs.ui;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allania.godsongs.R;
import com.allania.godsongs.TitleActivity;
import com.allania.godsongs.utils.LogHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the songs of the content server's song list and plays the picked one; the audio is read
 * through CacheDataSourceFactory, so through AudioCache. The button pauses and resumes.
 */
public class MusicPlayerActivity extends AppCompatActivity {
    private static final String TAG = LogHelper.makeLogTag(MusicPlayerActivity.class);
    static final String SONGS = "https://content.example/songs/master/songs.json";
    /** 100 MB of cache in all, at most 10 MB written per file. */
    static final long MAX_CACHE_SIZE = 100 * 1024 * 1024, MAX_FILE_SIZE = 10 * 1024 * 1024;

    ListView listView;
    Button btnPlayPause;
    TextView nowPlaying;
    /**
     * Parallel lists, where index i of each is the same song. Both start empty, so until the fetch
     * finishes there is no row to tap.
     */
    List<String> titles = new ArrayList<>(), urls = new ArrayList<>();
    CacheDataSourceFactory cacheDataSourceFactory;
    ProgressiveMediaSource mediaSource;
    SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        listView = findViewById(R.id.listView);
        btnPlayPause = findViewById(R.id.bt_play_pause);
        nowPlaying = findViewById(R.id.tv_now_playing);
        cacheDataSourceFactory = new CacheDataSourceFactory(this, MAX_CACHE_SIZE, MAX_FILE_SIZE);
        player = new SimpleExoPlayer.Builder(this).build();
        // The position also indexes urls, which holds because the adapter is built from titles.
        listView.setOnItemClickListener((parent, view, position, id) -> play(position));
        btnPlayPause.setOnClickListener(v -> {
            // Flips between playing and paused, then sets the label from the new state.
            player.setPlayWhenReady(!player.getPlayWhenReady());
            btnPlayPause.setText(player.getPlayWhenReady() ? "நிறுத்து" : "இயக்கு");
        });
        new BackgroundTask().execute();
    }

    void play(int position) {
        LogHelper.d(TAG, "play " + urls.get(position));
        // Each tap builds a new media source over the cache factory, and prepare replaces whatever
        // was playing.
        mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(urls.get(position)));
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        nowPlaying.setText(titles.get(position));
        btnPlayPause.setText("நிறுத்து");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player must not be used again.
        player.release();
    }

    class BackgroundTask extends AsyncTask<Void, Void, JSONArray> {
        @Override
        protected JSONArray doInBackground(Void... voids) {
            return TitleActivity.loadTitles(SONGS);
        }

        @Override
        protected void onPostExecute(JSONArray songs) {
            // When the fetch fails, the list stays empty; loadTitles has already printed the stack
            // trace.
            if (songs == null)
                return;
            // A song missing a key gives an empty string at that index, so both lists keep the
            // same length.
            titles = TitleActivity.values(songs, "title");
            urls = TitleActivity.values(songs, "url");
            listView.setAdapter(new ArrayAdapter<>(MusicPlayerActivity.this, R.layout.simple_list_item_1, titles));
        }
    }
}

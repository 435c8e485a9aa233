package com.allania.godsongs.ui.tv;

import com.allania.godsongs.ui.MusicPlayerActivity;

/**
 * The playback screen on a TV: the same player.
 */
public class TvPlaybackActivity extends MusicPlayerActivity {
}

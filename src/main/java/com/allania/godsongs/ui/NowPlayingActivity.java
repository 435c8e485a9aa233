package com.allania.godsongs.ui;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.allania.godsongs.ui.tv.TvPlaybackActivity;
import com.allania.godsongs.utils.LogHelper;

/**
 * Forwards to the TV playback screen or the music player depending on the device type.
 */
public class NowPlayingActivity extends Activity {

    private static final String TAG = LogHelper.makeLogTag(NowPlayingActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogHelper.d(TAG, "onCreate");

        Intent intent;

        // Check to see if we are running on an Android TV device
        if (((UiModeManager) getSystemService(UI_MODE_SERVICE)).
                getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            LogHelper.d(TAG, "Running on a TV Device");
            intent = new Intent(this, TvPlaybackActivity.class);
        } else {
            LogHelper.d(TAG, "Running on a non-TV Device");
            intent = new Intent(this, MusicPlayerActivity.class);
        }

        startActivity(intent);
        // This activity only forwards, so it finishes itself and is not left on the back stack.
        finish();
    }
}

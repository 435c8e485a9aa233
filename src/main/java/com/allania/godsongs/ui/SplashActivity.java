/*
 * Opens GodSongMainActivity at once and finishes itself, so it never shows a layout and cannot be
 * returned to with Back.
 */
package com.allania.godsongs.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.allania.godsongs.GodSongMainActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final Intent i = new Intent(SplashActivity.this, GodSongMainActivity.class);
        startActivity(i);
        finish();
        super.onCreate(savedInstanceState);
    }
}

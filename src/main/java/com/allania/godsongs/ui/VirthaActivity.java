package com.allania.godsongs.ui;

import android.os.Bundle;

/**
 * The month view with the fasting days only.
 */
public class VirthaActivity extends MonthViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that MonthViewActivity's onCreate already sees it.
        getIntent().putExtra("is_viratham", true);
        super.onCreate(savedInstanceState);
    }
}

package com.allania.godsongs.ui;

import com.allania.godsongs.R;

/**
 * Shows one rasi's Saturn transit reading.
 */
public class SaniViewActivity extends GuruViewActivity {
    {
        // An instance initializer runs at construction, before onCreate reads these fields.
        extraName = "sani_pairuchi_name";
        title = "சனி பெயர்ச்சி பலன்கள்";
        palanArray = R.array.sani_palan;
    }
}

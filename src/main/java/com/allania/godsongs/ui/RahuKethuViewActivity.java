/*
 * Reuses GuruViewActivity; its instance initializer swaps in the Rahu-Ketu extra, title and
 * readings before onCreate reads them.
 */
package com.allania.godsongs.ui;

import com.allania.godsongs.R;

/**
 * Shows one rasi's Rahu-Ketu transit reading.
 */
public class RahuKethuViewActivity extends GuruViewActivity {
    {
        extraName = "rahu_kethu_pairuchi_name";
        title = "ராகு கேது பெயர்ச்சி பலன்கள்";
        palanArray = R.array.rahu_kethu_palan;
    }
}

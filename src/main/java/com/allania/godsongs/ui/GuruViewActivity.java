package com.allania.godsongs.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allania.godsongs.R;

/**
 * Shows one rasi's Jupiter transit reading. The extra holds the 1-based rasi; the Saturn and
 * Rahu-Ketu screens are this screen with their own extra, title and readings.
 */
public class GuruViewActivity extends AppCompatActivity {
    /**
     * Subclasses reassign these three in an instance initializer, which runs before onCreate reads
     * them.
     */
    String extraName = "guru_pairuchi_name", title = "குரு பெயர்ச்சி பலன்கள்";
    int palanArray = R.array.guru_palan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_peyarchi_view);
        // The extra is 1-based and defaults to 1, the first rasi. Values out of range throw on the
        // array lookups.
        int rasi = getIntent().getIntExtra(extraName, 1) - 1;
        ((TextView) findViewById(R.id.textTitle)).setText(title + " - " + NamesShowActivity.rasiArr[rasi]);
        ((TextView) findViewById(R.id.tv_palan)).setText(getResources().getStringArray(palanArray)[rasi]);
    }
}

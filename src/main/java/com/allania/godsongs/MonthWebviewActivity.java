/*
 * Shows one rasi's monthly palan. The heading comes from the title_line extra, and the index extra
 * picks one entry of the month_palan string array. That entry is wrapped in a paragraph and loaded
 * into the WebView as HTML.
 */
package com.allania.godsongs;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the monthly palan of the rasi named by title_line, read at the 0-based title_index.
 */
public class MonthWebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_webview);
        // With no extra the index is 0, the first entry. An index at or past the array's length
        // throws ArrayIndexOutOfBoundsException.
        int index = getIntent().getIntExtra(getString(R.string.title_index), 0);
        ((TextView) findViewById(R.id.textTitle)).setText(getIntent().getStringExtra(getString(R.string.title_line)));
        WebView webView = findViewById(R.id.webView);
        webView.loadDataWithBaseURL(null, "<p>" + getResources().getStringArray(R.array.month_palan)[index] + "</p>",
                "text/html", "UTF-8", null);
    }
}

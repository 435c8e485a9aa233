/*
 * Shows one item. The title_key extra becomes the heading, and the title_line extra is wrapped in
 * a paragraph and loaded into the WebView as HTML.
 */
package com.allania.godsongs;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one item: its title (title_key) and its text (title_line) in a WebView.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the month screen's layout, which supplies both textTitle and webView.
        setContentView(R.layout.activity_month_webview);
        ((TextView) findViewById(R.id.textTitle)).setText(getIntent().getStringExtra(getString(R.string.title_key)));
        ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null,
                "<p>" + getIntent().getStringExtra(getString(R.string.title_line)) + "</p>", "text/html", "UTF-8", null);
    }
}

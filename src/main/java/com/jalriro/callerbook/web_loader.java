/*
 * Displays one page in an embedded browser view; the page address and the bar caption both come
 * from the launching intent, so each caller chooses both when it starts this activity.
 */
package com.jalriro.callerbook;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a web page ("fname_to_load") under the top bar titled with the "title" extra.
 */
public class web_loader extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below returns null.
        setContentView(R.layout.vibo_live_web_loader);

        ((TextView) findViewById(R.id.topBarTitle)).setText(getIntent().getStringExtra("title"));
        // Back finishes the whole activity instead of stepping back through pages visited inside
        // the WebView.
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("fname_to_load"));
    }
}

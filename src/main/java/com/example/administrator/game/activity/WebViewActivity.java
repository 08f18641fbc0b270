/*
 * Opens a WebView with JavaScript on and loads whatever pageUrl() returns.
 */
package com.example.administrator.game.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.mitv.R;

/** Shows the page at the "url" extra (agreement, privacy policy). */
public class WebViewActivity extends BaseActivity {

    /**
     * Subclasses override this to build the address, as MZYLActivity and NewHomeActivity do.
     */
    protected String pageUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links loading in this view instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl());
    }
}

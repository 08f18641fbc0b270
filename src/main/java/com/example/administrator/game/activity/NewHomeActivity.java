package com.example.administrator.game.activity;

import com.example.administrator.game.MyApplication;

/** The web home page that the home config names. */
public class NewHomeActivity extends WebViewActivity {

    @Override
    protected String pageUrl() {
        return MyApplication.pageUrl;
    }
}

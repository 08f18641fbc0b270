package com.example.administrator.game.activity;

import com.example.administrator.game.config.ApiUrls;

/** The weekly practice page of the lesson in the "bundle" extra's int "id". */
public class MZYLActivity extends WebViewActivity {

    @Override
    protected String pageUrl() {
        return ApiUrls.weeklyPracticeUrl + getIntent().getBundleExtra("bundle").getInt("id");
    }
}

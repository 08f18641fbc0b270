package com.example.administrator.game;

import android.app.Activity;

import com.baidu.mobstat.w;

/** Every screen's base. */
public class BaseActivity extends Activity {
    /** Clicks on the screen's items. */
    protected int clickCount;

    /** Records each page with the statistics SDK. */
    public void trackPage(String[] pages) {
        for (String page : pages) {
            w.a(this, page);
        }
    }
}

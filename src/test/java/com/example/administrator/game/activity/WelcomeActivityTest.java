package com.example.administrator.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.baidu.mobstat.w;
import com.example.administrator.game.AppTestBase;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void firstLaunchAgreeSavesConsentAndRoutesHome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitUntil(() -> dialog.findViewById(R.id.dialog_ys_ty).isFocused());

        dialog.findViewById(R.id.dialog_ys_ty).performClick();

        assertTrue(w.consent && w.started);
        assertEquals("1", PrefsUtil.getString("user", "isOne", "0"));
        assertEquals(HomeActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertTrue(ApiUrls.bgVoice.endsWith("voice/bg.wav"));
        waitUntil(() -> soundPlaying());
    }
}

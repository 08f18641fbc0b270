/*
 * Drives WelcomeActivity under Robolectric against the test API server that AppTestBase holds, and
 * checks each way out of the splash screen. On a first launch the privacy dialog shows, and
 * agreeing stores the "isOne" flag, starts statistics and moves on to HomeActivity. Once the flag
 * is "1", the dialog is skipped. The home config answer picks the next screen: a pageUrl leads to
 * the web home, and a failed config still leads to HomeActivity. Each test sets prefs, the channel
 * or server data before it builds the activity.
 */
package com.example.administrator.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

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
        // The agree button has to take focus by itself once the dialog shows, and the test waits
        // for that before clicking.
        waitUntil(() -> dialog.findViewById(R.id.dialog_ys_ty).isFocused());

        dialog.findViewById(R.id.dialog_ys_ty).performClick();

        // The stub's start copies the consent flag, so started is true only if consent was given
        // before statistics were started.
        assertTrue(w.consent && w.started);
        assertEquals("1", PrefsUtil.getString("user", "isOne", "0"));
        Intent next = nextStarted(welcome);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as a shown window leaves it
        assertTrue(open(HomeActivity.class, next).findViewById(R.id.home_user).isFocused());
        // The server answers any /voice/ path with one second of silent WAV, so the player gets a
        // file it can play.
        assertTrue(ApiUrls.bgVoice.endsWith("voice/bg.wav"));
        waitUntil(() -> soundPlaying());
    }

    @Test
    public void laterLaunchSkipsDialogAndChannelPicksImage() throws Exception {
        PrefsUtil.putString("user", "isOne", "1");
        MyApplication.channel = "DB_znds_pay";
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        // The activity leaves the image URL it picked for this channel as the view's tag.
        assertEquals(ApiUrls.welcomePayImage, welcome.findViewById(R.id.welcome_pic).getTag());
        assertEquals(HomeActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void configWithPageUrlOpensWebHome() throws Exception {
        PrefsUtil.putString("user", "isOne", "1");
        server.data().getAsJsonObject("homeConfig").addProperty("pageUrl", "{base}page/home");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Intent next = nextStarted(welcome);
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ApiUrls.BASE_URL + "page/home", MyApplication.pageUrl);
        WebView page = open(NewHomeActivity.class, next).findViewById(R.id.web_view);
        assertEquals(MyApplication.pageUrl, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void failedConfigStillOpensHome() throws Exception {
        PrefsUtil.putString("user", "isOne", "1");
        // With homeConfig gone, the server's config answer throws while copying null, and it
        // replies 500, which the request stub passes to the failure callback.
        server.data().remove("homeConfig");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals(HomeActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensItsPage() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ys_fwxy).performClick();

        Intent next = nextStarted(welcome);
        assertEquals(ApiUrls.serviceAgreementUrl, next.getStringExtra("url"));
        WebView page = open(WebViewActivity.class, next).findViewById(R.id.web_view);
        assertEquals(ApiUrls.serviceAgreementUrl, shadowOf(page).getLastLoadedUrl());
        // The default given is "0", so this holds whether the key is missing or "0": opening the
        // agreement records no consent.
        assertEquals("0", PrefsUtil.getString("user", "isOne", "0"));
    }
}

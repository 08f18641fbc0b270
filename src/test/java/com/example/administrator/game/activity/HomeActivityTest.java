/*
 * Tests the home screen: each item's click starts its screen, a refused order toasts, and the
 * focus art moves with the focus. Image tags are compared with ApiUrls constants to see which
 * picture each view last asked for, while shows checks which pictures have actually been set.
 */
package com.example.administrator.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.example.administrator.game.AppTestBase;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.mitv.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void eachItemOpensItsScreen() throws Exception {
        HomeActivity home = open(HomeActivity.class, null);

        // nextStarted waits for the started intent and consumes it, so each check sees only the
        // start that follows its own click.
        home.findViewById(R.id.home_user).performClick();
        assertEquals(UserInFoActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.home_daka).performClick();
        assertEquals(DaKaActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.home_pay).performClick();
        // The purchase item creates an order first: the intent carries its number and a short key
        // that starts with SK.
        Intent pay = nextStarted(home);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("NO1000", pay.getStringExtra("orderNo"));
        assertTrue(pay.getStringExtra("shortKey").startsWith("SK"));
    }

    @Test
    public void refusedOrderToasts() throws Exception {
        // An id that the server data lacks gets the order refused, and a toast with the server's
        // message is expected.
        MyApplication.userId = "9999";
        HomeActivity home = open(HomeActivity.class, null);

        home.findViewById(R.id.home_pay).performClick();
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void focusArtStaysOnTheFocusedItemAlone() throws Exception {
        HomeActivity home = open(HomeActivity.class, null);
        ImageView user = home.findViewById(R.id.home_user);
        ImageView userDetail = home.findViewById(R.id.home_user_detail);
        ImageView daka = home.findViewById(R.id.home_daka);
        ImageView dakaDetail = home.findViewById(R.id.home_daka_detail);
        ImageView pay = home.findViewById(R.id.home_pay);
        ImageView payDetail = home.findViewById(R.id.home_pay_detail);
        assertTrue(user.isFocused());
        assertEquals(ApiUrls.URL_ITEM_FOCUS, user.getTag());

        // Keys pressed one right after another: no picture has arrived between them.
        daka.requestFocus();
        // Right after the move, with no looper turn run, the old item's tag already names its
        // unfocused art and the new item's tag its focus art.
        assertEquals(ApiUrls.URL_TOO_LEFT_UN, user.getTag());
        assertEquals(ApiUrls.itemFocusImage, daka.getTag());
        assertEquals(ApiUrls.focusImage, dakaDetail.getTag());
        pay.requestFocus();
        assertEquals(ApiUrls.URL_QRCODE, pay.getTag());
        // Pictures requested last are set; the ones whose views got a newer request before their
        // fetch ended must stay empty, and the 500 ms sleep gives any late fetch time to arrive
        // and prove it.
        waitUntil(() -> shows(user) && shows(pay) && shows(payDetail));
        Thread.sleep(500); // the pictures still on their way arrive
        waitUntil(() -> true);
        assertFalse(shows(userDetail) || shows(daka) || shows(dakaDetail));

        // Fetched once, the art shows at once on the next focus.
        daka.requestFocus();
        // No looper turn runs before this check, so the pictures fetched earlier must be set
        // synchronously.
        assertTrue(shows(daka) && shows(dakaDetail));
        assertFalse(shows(payDetail));
        pay.clearFocus();
        // Clearing the focus switches pay's tag back to its unfocused QR art.
        assertEquals(ApiUrls.URL_QRCODE_UN, pay.getTag());
    }
}

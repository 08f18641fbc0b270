package com.example.administrator.game.activity;

import static org.junit.Assert.assertEquals;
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

        home.findViewById(R.id.home_user).performClick();
        assertEquals(UserInFoActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.home_daka).performClick();
        assertEquals(DaKaActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.home_pay).performClick();
        Intent pay = nextStarted(home);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("NO1000", pay.getStringExtra("orderNo"));
        assertTrue(pay.getStringExtra("shortKey").startsWith("SK"));
    }

    @Test
    public void refusedOrderToasts() throws Exception {
        MyApplication.userId = "9999";
        HomeActivity home = open(HomeActivity.class, null);

        home.findViewById(R.id.home_pay).performClick();
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void focusSwapsItemImages() throws Exception {
        HomeActivity home = open(HomeActivity.class, null);
        ImageView user = home.findViewById(R.id.home_user);
        ImageView userDetail = home.findViewById(R.id.home_user_detail);
        ImageView daka = home.findViewById(R.id.home_daka);
        ImageView dakaDetail = home.findViewById(R.id.home_daka_detail);
        ImageView pay = home.findViewById(R.id.home_pay);
        assertTrue(user.isFocused());
        assertEquals(ApiUrls.URL_ITEM_FOCUS, user.getTag());
        waitUntil(() -> shows(userDetail));

        daka.requestFocus();
        assertEquals(ApiUrls.URL_TOO_LEFT_UN, user.getTag());
        assertEquals(ApiUrls.itemFocusImage, daka.getTag());
        assertEquals(ApiUrls.focusImage, dakaDetail.getTag());
        waitUntil(() -> !shows(userDetail) && shows(daka) && shows(dakaDetail));

        pay.requestFocus();
        assertEquals(ApiUrls.URL_QRCODE, pay.getTag());
        waitUntil(() -> !shows(daka) && !shows(dakaDetail));
        pay.clearFocus();
        assertEquals(ApiUrls.URL_QRCODE_UN, pay.getTag());
    }
}

/*
 * Tests the payment page, opened with the intent that the home screen's purchase item starts: the
 * QR text for each channel, closing once payment is confirmed by the server or by the SDK class,
 * the back-key panel, and failure after thirty minutes unpaid. MyApplication.channel is set before
 * the page opens, because it selects the page's confirmation path.
 */
package com.example.administrator.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.game.AppTestBase;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.mitv.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayActivityTest extends AppTestBase {

    /** The payment page as the home screen's purchase item opens it. */
    private static Intent orderFromHome() throws Exception {
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.home_pay).performClick();
        // The intent is returned unopened, so each test can set the channel first and then open
        // PayActivity itself.
        return nextStarted(home);
    }

    /**
     * The text of the QR code, read back from its picture (transparent pixels are the light ones).
     * The picture is a clean, unrotated code, so it is read as such: the finder-pattern search
     * misses about one random key in two hundred.
     */
    private static String qrText(PayActivity pay) throws Exception {
        // The cast assumes the QR view holds a BitmapDrawable and fails on any other drawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) pay.findViewById(R.id.pay_pic1)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // A pixel of 0 is fully transparent; it becomes opaque white so that the luminance
            // source reads it as light, and dark pixels are kept as they are.
            pixels[i] = pixels[i] == 0 ? 0xFFFFFFFF : pixels[i];
        }
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void huaweiClosesOnceTheServerOrderIsPaid() throws Exception {
        MyApplication.channel = "huawei";
        Intent order = orderFromHome();
        PayActivity pay = open(PayActivity.class, order);
        // Under the huawei channel the QR code carries the short key as it is.
        assertEquals(order.getStringExtra("shortKey"), qrText(pay));

        // Three seconds of app time pass with the order unpaid, and the page must stay open
        // through them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(pay.isFinishing());
        // Once the server marks the order paid, the page must finish within the 10 s that
        // waitUntil allows.
        server.markPaid(order.getStringExtra("orderNo"));
        waitUntil(pay::isFinishing);
    }

    @Test
    public void xiaomiClosesOnceTheSdkSaysPaid() throws Exception {
        MyApplication.channel = "xiaomi";
        Intent order = orderFromHome();
        PayActivity pay = open(PayActivity.class, order);
        String shortKey = order.getStringExtra("shortKey");
        // Under xiaomi the QR code is the store's price-tag link, ending in the short key.
        assertEquals("https://h5.tv.mi.com/store/thirdparty/pricetag/shortkey/" + shortKey, qrText(pay));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(pay.isFinishing());
        // Here payment is reported through the SDK class for this short key, not through the
        // server.
        com.e.a.b.b_2.markPaid(shortKey);
        waitUntil(pay::isFinishing);
    }

    @Test
    public void backKeyShowsThePanelThatStayHides() throws Exception {
        PayActivity pay = open(PayActivity.class, orderFromHome());
        View panel = pay.findViewById(R.id.pay_cl);
        assertEquals(View.GONE, panel.getVisibility());

        // The back key is consumed (onKeyDown returns true): the panel shows instead of the page
        // closing, and the focus goes to pay_pic2.
        assertTrue(pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(pay.findViewById(R.id.pay_pic2).isFocused());
        pay.findViewById(R.id.pay_pic2).performClick();
        // Clicking pay_pic2 hides the panel again and keeps the page; pay_pic3 is the choice that
        // finishes it.
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(pay.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        pay.findViewById(R.id.pay_pic3).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void unpaidAfterThirtyMinutesFails() throws Exception {
        // The channel is cleared because MyApplication.channel is static and signIn does not reset
        // it, so an earlier test's value would carry over.
        MyApplication.channel = "";
        PayActivity pay = open(PayActivity.class, orderFromHome());

        // The page stays open after 29 minutes and must fail with the toast within the 30th, which
        // puts the limit between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertFalse(pay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }
}

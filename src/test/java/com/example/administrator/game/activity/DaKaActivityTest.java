/*
 * Tests the check-in screen against the test API server for user 1001: claiming tasks, the focus
 * enlargement and a refused load. Assertions read the server's JSON through task, so they see what
 * the screen's requests changed there.
 */
package com.example.administrator.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.example.administrator.game.AppTestBase;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.mitv.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DaKaActivityTest extends AppTestBase {

    /**
     * Reads the task at that index in user 1001's taskList straight from the server data, which
     * signIn reloads before each test.
     */
    private static JsonObject task(int index) {
        return server.data().getAsJsonObject("users").getAsJsonObject("1001").getAsJsonObject("daka")
                .getAsJsonArray("taskList").get(index).getAsJsonObject();
    }

    @Test
    public void claimsOnlyATaskWithStatusOne() throws Exception {
        DaKaActivity daka = open(DaKaActivity.class, null);
        TextView coins = daka.findViewById(R.id.daka_jinbi);
        waitUntil(() -> "120".equals(coins.getText().toString()));
        // Tags are checked rather than pictures, so the test need not wait for any image to
        // arrive.
        assertEquals(ApiUrls.imageBaseUrl + "task_status1.png", daka.findViewById(R.id.daka_pic22).getTag());

        daka.findViewById(R.id.daka_cl2).performClick();
        // Claiming the second task takes the coins from 120 to 140 and sets that task's status to
        // 2 on the server.
        waitUntil(() -> "140".equals(coins.getText().toString()));
        assertEquals(2, task(1).get("status").getAsInt());
        assertEquals(ApiUrls.imageBaseUrl + "task_status2.png", daka.findViewById(R.id.daka_pic22).getTag());

        // Tasks 1 and 3 are clicked as well, and the checks below expect neither to be claimed:
        // the coins and the server's goldCoin stay at 140.
        daka.findViewById(R.id.daka_cl1).performClick();
        daka.findViewById(R.id.daka_cl3).performClick();
        // One 100 ms looper step, so that any reply to those clicks can arrive before the checks.
        waitUntil(() -> true);
        assertEquals(0, task(2).get("status").getAsInt());
        assertEquals("140", coins.getText().toString());
        assertEquals(140, server.data().getAsJsonObject("users").getAsJsonObject("1001")
                .getAsJsonObject("profile").get("goldCoin").getAsInt());
    }

    @Test
    public void focusEnlargesAndShowsTheFocusImage() throws Exception {
        DaKaActivity daka = open(DaKaActivity.class, null);
        waitUntil(() -> daka.findViewById(R.id.daka_cl1).isFocused());
        View fourth = daka.findViewById(R.id.daka_cl4);

        fourth.requestFocus();
        // The enlargement is polled, not read once, because it goes on over several looper steps.
        waitUntil(() -> fourth.getScaleX() > 1.16F);
        assertEquals(ApiUrls.imageBaseUrl + "task4_focus.png", daka.findViewById(R.id.daka_pic43).getTag());
        // Once the first card loses focus, its scale must drop back to about 1.
        waitUntil(() -> daka.findViewById(R.id.daka_cl1).getScaleX() < 1.01F);
    }

    @Test
    public void refusedLoadToastsAndCloses() throws Exception {
        // An id that the server data lacks makes the load come back refused.
        MyApplication.userId = "9999";
        DaKaActivity daka = open(DaKaActivity.class, null);

        waitUntil(daka::isFinishing);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(daka.isFinishing());
    }
}

/*
 * Tests the user info page for user 1001 against the test API server: the profile and medal stars,
 * the trophy and report panels, the settings, tab switching, profile editing, logout, the sound
 * switch, reloads asked for by EventBus, and an unknown user. Most tests open the page through
 * openPage, which goes by way of the home screen and waits for the name to load; closePage then
 * takes the page through its lifecycle end after each test.
 */
package com.example.administrator.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.w;
import com.example.administrator.game.AppTestBase;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.event.UserInFoEvent;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.PrefsUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.d.c;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rorbin.q.radarview.RadarView;

public class UserInFoActivityTest extends AppTestBase {
    /**
     * Kept so that closePage can pause, stop and destroy the page; it stays null when a test never
     * opens one.
     */
    private ActivityController<UserInFoActivity> controller;
    private UserInFoActivity page;

    /** The page, opened from the home screen's user item, with its basic info loaded. */
    private void openPage() throws Exception {
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.home_user).performClick();
        // The page is built from the intent that the home click produced, so it gets the same
        // extras as in the app.
        controller = Robolectric.buildActivity(UserInFoActivity.class, nextStarted(home)).setup();
        page = controller.get();
        // The name appearing is the sign that the basic info request has returned.
        waitUntil(() -> "小明".equals(text(R.id.userinfo_name)));
    }

    @After
    public void closePage() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private JsonObject user() {
        return server.data().getAsJsonObject("users").getAsJsonObject("1001");
    }

    private void click(int id) {
        page.findViewById(id).performClick();
    }

    @Test
    public void basicPageShowsProfileWithStarsByCount() throws Exception {
        openPage();
        assertEquals("年龄∶  6岁", text(R.id.userinfo_age));
        assertEquals("星币∶  120", text(R.id.userinfo_xingbi));
        assertEquals("当前版本∶1.0.0", text(R.id.userinfo_sz_bb));
        assertEquals(ApiUrls.MALE_IMG, page.findViewById(R.id.userinfo_xb_pic).getTag());
        // Rows are the four medals and columns their three stars; a star's tag is its lit image
        // URL, or null when it is unlit.
        int[][] stars = {
                {R.id.userinfo_csbk_xing1, R.id.userinfo_csbk_xing2, R.id.userinfo_csbk_xing3},
                {R.id.userinfo_kjtx_xing1, R.id.userinfo_kjtx_xing2, R.id.userinfo_kjtx_xing3},
                {R.id.userinfo_gcjy_xing1, R.id.userinfo_gcjy_xing2, R.id.userinfo_gcjy_xing3},
                {R.id.userinfo_ljtl_xing1, R.id.userinfo_ljtl_xing2, R.id.userinfo_ljtl_xing3}};
        // counts 10, 11, 21, 31: none, one, two, three stars
        for (int medal = 0; medal < stars.length; medal++) {
            for (int star = 0; star < 3; star++) {
                Object shown = page.findViewById(stars[medal][star]).getTag();
                // Medal m expects its first m stars lit: medal 2 (count 21) has stars 0 and 1
                // tagged star3_focus.png and star 2 null.
                String expected = star < medal ? ApiUrls.IMAGE_BASE_URL + "star" + (medal + 1) + "_focus.png" : null;
                assertEquals("medal " + medal + " star " + star, expected, shown);
            }
        }
    }

    @Test
    public void trophiesFillTheirSlotsAndAClickShowsTheDesc() throws Exception {
        openPage();
        // The trophy list loads once its tab is clicked; tv4 getting its name marks the load as
        // done.
        click(R.id.userinfo_ryjb);
        waitUntil(() -> "记忆大王".equals(text(R.id.userinfo_ryjb_tv4)));
        // The fifth slot stays unfilled: its text is blank and its pointer has no click listener.
        assertEquals("", text(R.id.userinfo_ryjb_tv5));
        assertEquals(ApiUrls.IMAGE_BASE_URL + "trophy1_got.png", page.findViewById(R.id.userinfo_ryjb_pic1).getTag());
        assertEquals(ApiUrls.IMAGE_BASE_URL + "trophy4.png", page.findViewById(R.id.userinfo_ryjb_pic4).getTag());
        assertFalse(page.findViewById(R.id.userinfo_ryjb_shouzhi5).hasOnClickListeners());

        // A click on a filled slot's pointer toasts that trophy's name and description.
        click(R.id.userinfo_ryjb_shouzhi2);
        assertEquals("观察达人：完成对应的学习目标即可获得。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportPagesLessonsThreeToAPageWithMeansAndAverages() throws Exception {
        openPage();
        click(R.id.userinfo_xxbg);
        ViewPager pager = page.findViewById(R.id.userinfo_xxbg_viewpager);
        // The pager is ready once it has an adapter and has laid out a page.
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // Four lessons (one bar each below) at three to a page give two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("85%", text(R.id.userinfo_xxbg_zql));
        // On the first page only the right arrow shows; moving to page 2 swaps them.
        assertEquals(View.GONE, page.findViewById(R.id.userinfo_xxbg_left).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.userinfo_xxbg_right).getVisibility());

        RadarView means = page.findViewById(R.id.userinfo_xxbg_nlpg_rv);
        // The radar holds the unrounded means, while its labels drop the fraction: 82.5 shows as
        // 82.
        assertEquals(Arrays.asList(80F, 70F, 75F, 80F, 82.5F), means.getData().get(0).getValues());
        assertEquals(Arrays.asList("80", "70", "75", "80", "82"), means.getData().get(0).getValueTexts());
        List<Float> averages = new ArrayList<>();
        // One bar per lesson, each holding that lesson's average.
        for (c entry : ((BarChart) page.findViewById(R.id.userinfo_xxbg_bc)).getEntries()) {
            averages.add(entry.getY());
        }
        assertEquals(Arrays.asList(80F, 100F, 60F, 70F), averages);
        RadarView second = pager.getChildAt(0).findViewById(R.id.userinfo_xxbg_rv2);
        // The second radar on the first page labels every value S.
        assertEquals(Arrays.asList("S", "S", "S", "S", "S"), second.getData().get(0).getValueTexts());

        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.userinfo_xxbg_left).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.userinfo_xxbg_right).getVisibility());
    }

    @Test
    public void lessonClickOpensItsWeeklyPractice() throws Exception {
        openPage();
        click(R.id.userinfo_xxbg);
        ViewPager pager = page.findViewById(R.id.userinfo_xxbg_viewpager);
        waitUntil(() -> pager.getChildCount() > 0);

        pager.getChildAt(0).findViewById(R.id.userinfo_xxbg_shouzhi2).performClick();
        Intent practice = nextStarted(page);
        // The pointer of the first page's second lesson starts practice with id 2, and
        // MZYLActivity then loads weeklyPracticeUrl with that id appended.
        assertEquals(2, practice.getBundleExtra("bundle").getInt("id"));
        WebView web = open(MZYLActivity.class, practice).findViewById(R.id.web_view);
        assertEquals(ApiUrls.weeklyPracticeUrl + "2", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void eachTabShowsItsPanelAlone() throws Exception {
        openPage();
        int[] tabs = {R.id.userinfo_xxbg, R.id.userinfo_ryjb, R.id.userinfo_sz, R.id.userinfo_jbzl};
        int[] panels = {R.id.userinfo_cl_xxbg, R.id.userinfo_cl_ryjb, R.id.userinfo_cl_sz, R.id.userinfo_cl_jbzl};
        for (int tab = 0; tab < tabs.length; tab++) {
            click(tabs[tab]);
            for (int panel = 0; panel < panels.length; panel++) {
                // Only the clicked tab's panel is visible; every other panel is gone.
                assertEquals(panel == tab ? View.VISIBLE : View.GONE, page.findViewById(panels[panel]).getVisibility());
            }
        }
        // The first medal_list comes before any tab click; then report_list and trophy_list follow
        // the first two tabs, nothing follows settings, and medal_list again follows the basic
        // tab. signIn clears the list, so no earlier test adds to it.
        assertEquals(Arrays.asList("medal_list", "report_list", "trophy_list", "medal_list"), w.pages);
    }

    @Test
    public void settingsLinksOpenTheirPages() throws Exception {
        openPage();
        click(R.id.userinfo_sz_fwxy);
        // Each settings link starts a page whose url extra is the matching ApiUrls address.
        assertEquals(ApiUrls.SERVICE_AGREEMENT_URL, nextStarted(page).getStringExtra("url"));
        click(R.id.userinfo_sz_ysxy);
        assertEquals(ApiUrls.PRIVACY_POLICY_URL, nextStarted(page).getStringExtra("url"));
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        // Credentials are stored before the page opens, so logout has values to clear.
        PrefsUtil.putString("user", "userId", "1001");
        PrefsUtil.putString("user", "token", "t");
        openPage();

        click(R.id.userinfo_sz_sz);
        assertEquals("", MyApplication.userId);
        // Logout leaves empty strings, not removed keys: with a null default, a removed key would
        // read back as null.
        assertEquals("", PrefsUtil.getString("user", "userId", null));
        assertEquals("", PrefsUtil.getString("user", "token", null));
        assertTrue(page.isFinishing());
    }

    @Test
    public void soundSwitchIsSavedAndFollowed() throws Exception {
        // A background sound URL is set before the page opens, so switching the sound on has
        // something to play.
        ApiUrls.bgVoice = ApiUrls.BASE_URL + "voice/bg.wav";
        openPage();

        click(R.id.userinfo_sz_yykz_sz);
        // The switch is stored as the boolean yykz in the user file; each default is the opposite
        // of the expected value, so a missing key fails the check.
        assertFalse(PrefsUtil.getBoolean("user", "yykz", true));
        assertEquals(ApiUrls.SOUND_OFF_IMG, page.findViewById(R.id.userinfo_sz_yykz).getTag());
        assertFalse(soundPlaying());
        click(R.id.userinfo_sz_yykz_sz);
        assertTrue(PrefsUtil.getBoolean("user", "yykz", false));
        assertEquals(ApiUrls.SOUND_ON_IMG, page.findViewById(R.id.userinfo_sz_yykz).getTag());
        // Playback starts asynchronously, so the test waits for it instead of checking at once.
        waitUntil(() -> soundPlaying());
    }

    @Test
    public void savedProfileReloadsThePage() throws Exception {
        openPage();
        click(R.id.userinfo_bjzl_shouzhi);
        Intent edit = nextStarted(page);
        Bundle bundle = edit.getBundleExtra("bundle");
        // The editor receives the current sex, age and name in the bundle extra.
        assertEquals(Arrays.asList("男", "6", "小明"), Arrays.asList(bundle.getString("sex"), bundle.getString("age"), bundle.getString("name")));
        BJZLActivity editor = open(BJZLActivity.class, edit);
        assertEquals("小明", ((EditText) editor.findViewById(R.id.bjzl_name)).getText().toString());

        ((EditText) editor.findViewById(R.id.bjzl_name)).setText("小红");
        // This toggles the sex from male to female, which the FEMALE_IMG tag confirms after the
        // save.
        editor.findViewById(R.id.bjzl_sex).performClick();
        waitUntil(() -> true); // ButterKnife takes one click per looper turn
        editor.findViewById(R.id.bjzl_save).performClick();
        waitUntil(editor::isFinishing);
        // After the save the editor finishes and the page reloads, showing the new name.
        waitUntil(() -> "小红".equals(text(R.id.userinfo_name)));
        assertEquals(ApiUrls.FEMALE_IMG, page.findViewById(R.id.userinfo_xb_pic).getTag());
    }

    @Test
    public void refusedProfileShowsTheMessageAndStays() throws Exception {
        openPage();
        click(R.id.userinfo_bjzl_shouzhi);
        BJZLActivity editor = open(BJZLActivity.class, nextStarted(page));

        ((EditText) editor.findViewById(R.id.bjzl_age)).setText("");
        // With the age left empty the save is refused with a toast; the editor stays open and the
        // server keeps age 6.
        editor.findViewById(R.id.bjzl_save).performClick();
        waitUntil(() -> "年龄请填数字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
        assertEquals(6, user().getAsJsonObject("profile").get("age").getAsInt());
    }

    @Test
    public void postedEventReloadsItsSection() throws Exception {
        openPage();
        // The trophy names load without any tab click, as the first one appears right after
        // opening.
        waitUntil(() -> "小小数学家".equals(text(R.id.userinfo_ryjb_tv1)));
        // The server data is changed behind the page; nothing shows the change until an event asks
        // for a reload.
        user().getAsJsonObject("trophies").getAsJsonObject("info").getAsJsonArray("trophyList")
                .get(0).getAsJsonObject().addProperty("name", "新奖杯");
        user().getAsJsonObject("report").addProperty("accuracy", 50);

        // Type 2 reloads only the trophies, so the accuracy stays at 85% until type 1 reloads the
        // report.
        EventBus.getDefault().post(new UserInFoEvent(2));
        waitUntil(() -> "新奖杯".equals(text(R.id.userinfo_ryjb_tv1)));
        assertEquals("85%", text(R.id.userinfo_xxbg_zql));
        EventBus.getDefault().post(new UserInFoEvent(1));
        waitUntil(() -> "50%".equals(text(R.id.userinfo_xxbg_zql)));
    }

    @Test
    public void unknownUserToastsAndCloses() throws Exception {
        MyApplication.userId = "9999";
        // The page is opened directly because openPage would wait for a name that this user's
        // refused load never shows.
        controller = Robolectric.buildActivity(UserInFoActivity.class).setup();
        page = controller.get();

        waitUntil(page::isFinishing);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // The name stays empty: nothing from the refused load is shown.
        assertEquals("", text(R.id.userinfo_name));
    }
}

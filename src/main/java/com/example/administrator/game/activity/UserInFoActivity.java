/*
 * Shows a signed-in user's profile screen, which holds four panels: basic info with medals, a
 * trophy wall, a learning report and settings. onCreate starts three requests, each keyed by
 * MyApplication.userId, and each response is stored in its own field before updatePage renders it;
 * page 0 uses userInFoBean, 1 uses ryjbBean and 2 uses xxbgBean. The three responses can arrive in
 * any order, and any failure toasts and finishes the activity. Clicks and focus changes go through
 * the shared onClick and onFocusChange handlers, which switch panels or act, and MyAdapter pages
 * the report's lessons three at a time. EventBus events of type 0, 1 or 2 reload one of the three
 * data sets.
 */
package com.example.administrator.game.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.c.a.i.d;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.bean.RyjbBean;
import com.example.administrator.game.bean.RyjbBean.RyjbData.RyjbInfo.Trophy;
import com.example.administrator.game.bean.UserInfoBean;
import com.example.administrator.game.bean.XxbgBean;
import com.example.administrator.game.bean.XxbgBean.XxbgData.XxbgInfo.WeeklyItem;
import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.event.UserInFoEvent;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.ChartUtil;
import com.example.administrator.game.utile.DensityUtil;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback2;
import com.example.administrator.game.utile.PrefsUtil;
import com.example.administrator.game.utile.ToastUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.d.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rorbin.q.radarview.RadarView;

/**
 * 个人信息界面
 */
public final class UserInFoActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Lazy map from view id to the view it resolves to; it is created on first use and lives as
     * long as the activity.
     */
    private HashMap viewCache;

    /**
     * Returns the view for an id, calling findViewById only on the first lookup. It must not be
     * called before setContentView, because a null result would be stored.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The key is the boxed int id. A stored null cannot be told apart from an absent key, so
        // an id that resolved to null is looked up again on each call.
        View cachedView = (View) viewCache.get(id);
        if (cachedView == null) {
            cachedView = findViewById(id);
            viewCache.put(id, cachedView);
        }
        return cachedView;
    }

    /**
     * Set only by the user-info response; updatePage(0) and the edit-profile click read it, and
     * the edit button gets its click listener only inside updatePage(0).
     */
    private UserInfoBean userInFoBean;
    /**
     * Set by the trophy response, then read by updatePage(1) and by onClick to find a trophy's
     * description.
     */
    private RyjbBean ryjbBean;
    /**
     * Set by the report response and read by updatePage(2); the same object is handed to
     * MyAdapter, which reads its weekly list when it builds pages.
     */
    private XxbgBean xxbgBean;
    /**
     * The ten trophy image slots in layout order. It is rebuilt on each updatePage(1) call and
     * stays null until the first trophy response has been rendered.
     */
    private ArrayList<ImageView> trophyPicList;
    /**
     * The ten focus-hint views that sit on the trophy slots; a view's index here is the index of
     * its trophy in ryjbBean's list.
     */
    private ArrayList<ImageView> trophyHintList;
    /**
     * The ten trophy name labels, kept in the same slot order as trophyPicList.
     */
    private ArrayList<TextView> trophyNameList;

    /**
     * Renders one panel from the data that has already arrived: 0 reads userInFoBean, 1 reads
     * ryjbBean, and any other value reads xxbgBean. Each call first refreshes the parts shared by
     * all panels, so they are refreshed three times during a normal start.
     */
    @SuppressLint("SetTextI18n")
    private final void updatePage(int page) {
        // The sound icon mirrors the static MyApplication.soundEnabled flag, which onClick toggles
        // and saves.
        if (MyApplication.soundEnabled) {
            ImageLoader.load((ImageView) findCachedView(Id.userinfo_sz_yykz), ApiUrls.SOUND_ON_IMG);
        } else {
            ImageLoader.load((ImageView) findCachedView(Id.userinfo_sz_yykz), ApiUrls.SOUND_OFF_IMG);
        }
        ImageLoader.load((ImageView) findCachedView(Id.userinfo_jbzl_bj), ApiUrls.BASIC_INFO_BG);
        ImageLoader.load((ImageView) findCachedView(Id.userinfo_ryjb_bj), ApiUrls.TROPHY_BG);
        ImageLoader.load((ImageView) findCachedView(Id.userinfo_xxbg_bj), ApiUrls.REPORT_BG);
        ImageLoader.load((ImageView) findCachedView(Id.userinfo_sz_bj), ApiUrls.SETTINGS_BG);

        // 当前版本
        TextView userinfo_sz_bb = (TextView) findCachedView(Id.userinfo_sz_bb);
        // getVersionName either returns the package's versionName or a fallback message, so this
        // label is set even when the lookup fails.
        userinfo_sz_bb.setText(("当前版本∶" + getVersionName()));
        // 账号
        TextView userinfo_sz_zh = (TextView) findCachedView(Id.userinfo_sz_zh);
        // The account label shows the raw userId. onCreate sends that same userId with all three
        // requests.
        userinfo_sz_zh.setText(MyApplication.userId);

        // Basic-info panel. It needs userInFoBean with data present, and a medal list with at
        // least five entries, because indices 0 to 4 are read without a size check.
        if (page == 0) {
            ImageView imageView = (ImageView) findCachedView(Id.userinfo_head);
            // The head portrait URL is used as it comes, with no IMAGE_BASE_URL prefix, and 5 is
            // passed as the corner rounding.
            ImageLoader.loadRounded(imageView, 5, userInFoBean.getData().getHeadPortrait());
            TextView userinfo_name = (TextView) findCachedView(Id.userinfo_name);
            userinfo_name.setText(userInFoBean.getData().getUserName());
            TextView userinfo_age = (TextView) findCachedView(Id.userinfo_age);
            // Number fields go through String.valueOf; for example an age of 7 becomes "年龄∶  7岁"
            // and a duration of 12 becomes "学习时长∶  12天".
            userinfo_age.setText(new StringBuilder().append("年龄∶  ")
                    .append(String.valueOf(userInFoBean.getData().getAge())).append("岁").toString());
            TextView userinfo_sc = (TextView) findCachedView(Id.userinfo_sc);
            userinfo_sc.setText(new StringBuilder().append("学习时长∶  ")
                    .append(String.valueOf(userInFoBean.getData().getDuration())).append("天").toString());
            TextView userinfo_xingbi = (TextView) findCachedView(Id.userinfo_xingbi);
            userinfo_xingbi.setText(new StringBuilder().append("星币∶  ")
                    .append(String.valueOf(userInFoBean.getData().getGoldCoin())).toString());
            TextView userinfo_zhxx = (TextView) findCachedView(Id.userinfo_zhxx);
            userinfo_zhxx.setText(new StringBuilder().append("账号信息∶  ")
                    .append(userInFoBean.getData().getUserId().toString()).toString());

            // 勋章星级：超过 10 一颗星，超过 20 两颗星，超过 30 三颗星
            int count;
            // Medal 0 loads its plain image, then lights up to three stars with its focus image.
            // The tests are strict, so a count of 25 fails >30 and passes >20, lighting stars 1
            // and 2. A count of exactly 10 lights none. Stars not lit are left as the layout drew
            // them.
            ImageView userinfo_csbk_pic = (ImageView) findCachedView(Id.userinfo_csbk_pic);
            ImageLoader.load(userinfo_csbk_pic, ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(0).getImage());
            count = userInFoBean.getData().getInfo().getMedalList().get(0).getCount();
            if (count > 30) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_csbk_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_csbk_xing2), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_csbk_xing3), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
            } else if (count > 20) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_csbk_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_csbk_xing2), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
            } else if (count > 10) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_csbk_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
            }

            // Medal 1 uses the same star thresholds on its own three star views.
            ImageView userinfo_kjtx_pic = (ImageView) findCachedView(Id.userinfo_kjtx_pic);
            ImageLoader.load(userinfo_kjtx_pic, ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(1).getImage());
            count = userInFoBean.getData().getInfo().getMedalList().get(1).getCount();
            if (count > 30) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_kjtx_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_kjtx_xing2), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_kjtx_xing3), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
            } else if (count > 20) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_kjtx_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_kjtx_xing2), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
            } else if (count > 10) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_kjtx_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
            }

            // Medal 2 uses the same star thresholds.
            ImageView userinfo_gcjy_pic = (ImageView) findCachedView(Id.userinfo_gcjy_pic);
            ImageLoader.load(userinfo_gcjy_pic, ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(2).getImage());
            count = userInFoBean.getData().getInfo().getMedalList().get(2).getCount();
            if (count > 30) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_gcjy_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_gcjy_xing2), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_gcjy_xing3), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
            } else if (count > 20) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_gcjy_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_gcjy_xing2), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
            } else if (count > 10) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_gcjy_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
            }

            // Medal 3 uses the same star thresholds.
            ImageView userinfo_ljtl_pic = (ImageView) findCachedView(Id.userinfo_ljtl_pic);
            ImageLoader.load(userinfo_ljtl_pic, ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(3).getImage());
            count = userInFoBean.getData().getInfo().getMedalList().get(3).getCount();
            if (count > 30) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_ljtl_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_ljtl_xing2), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_ljtl_xing3), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
            } else if (count > 20) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_ljtl_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_ljtl_xing2), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
            } else if (count > 10) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_ljtl_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
            }

            // Medal 4 is the last medal read; a list shorter than five entries fails at one of
            // these get calls.
            ImageView userinfo_sstj_pic = (ImageView) findCachedView(Id.userinfo_sstj_pic);
            ImageLoader.load(userinfo_sstj_pic, ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(4).getImage());
            count = userInFoBean.getData().getInfo().getMedalList().get(4).getCount();
            if (count > 30) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_sstj_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_sstj_xing2), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_sstj_xing3), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
            } else if (count > 20) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_sstj_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_sstj_xing2), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
            } else if (count > 10) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_sstj_xing1), ApiUrls.IMAGE_BASE_URL + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
            }

            // 性别
            if ("男".equals(userInFoBean.getData().getGender())) {
                // Only an exact "男" match gives the male icon. Any other gender value, null
                // included, falls to the female icon, because equals is called on the literal.
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_xb_pic), ApiUrls.MALE_IMG);
            } else {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_xb_pic), ApiUrls.FEMALE_IMG);
            }

            // Focus and click listeners for the panel tabs, the settings buttons and the edit
            // button are attached only here. Before the user-info response succeeds, those views
            // have neither listener from this class.
            ImageLoader.load((ImageView) findCachedView(Id.userinfo_bjzl), ApiUrls.EDIT_INFO_IMG);
            ((ImageView) findCachedView(Id.userinfo_jbzl)).setOnFocusChangeListener(this);
            ((ImageView) findCachedView(Id.userinfo_sz_sz)).setOnFocusChangeListener(this);
            ((ImageView) findCachedView(Id.userinfo_sz_yykz_sz)).setOnFocusChangeListener(this);
            ((ImageView) findCachedView(Id.userinfo_sz_ysxy)).setOnFocusChangeListener(this);
            ((ImageView) findCachedView(Id.userinfo_sz_fwxy)).setOnFocusChangeListener(this);
            ((ImageView) findCachedView(Id.userinfo_xxbg)).setOnFocusChangeListener(this);
            ((ImageView) findCachedView(Id.userinfo_ryjb)).setOnFocusChangeListener(this);
            ((ImageView) findCachedView(Id.userinfo_sz)).setOnFocusChangeListener(this);
            ((ImageView) findCachedView(Id.userinfo_bjzl_shouzhi)).setOnFocusChangeListener(this);
            ((ImageView) findCachedView(Id.userinfo_jbzl)).setOnClickListener(this);
            ((ImageView) findCachedView(Id.userinfo_sz_sz)).setOnClickListener(this);
            ((ImageView) findCachedView(Id.userinfo_sz_yykz_sz)).setOnClickListener(this);
            ((ImageView) findCachedView(Id.userinfo_sz_ysxy)).setOnClickListener(this);
            ((ImageView) findCachedView(Id.userinfo_sz_fwxy)).setOnClickListener(this);
            ((ImageView) findCachedView(Id.userinfo_xxbg)).setOnClickListener(this);
            ((ImageView) findCachedView(Id.userinfo_ryjb)).setOnClickListener(this);
            ((ImageView) findCachedView(Id.userinfo_sz)).setOnClickListener(this);
            ((ImageView) findCachedView(Id.userinfo_bjzl_shouzhi)).setOnClickListener(this);
            // The initial focus on the basic-info tab is set 200 ms later through a Handler on the
            // calling thread's looper, not at once, so it runs after the rest of this method has
            // finished binding.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ((ImageView) findCachedView(Id.userinfo_jbzl)).requestFocus();
                    ((ImageView) findCachedView(Id.userinfo_jbzl)).requestFocusFromTouch();
                }
            }, 200L);
        } else if (page == 1) {
            // Each list holds exactly ten views in slot order, so the trophy loop can index all
            // three lists with the same po.
            trophyPicList = CollectionsKt.arrayListOf((ImageView) findCachedView(Id.userinfo_ryjb_pic1),
                    (ImageView) findCachedView(Id.userinfo_ryjb_pic2), (ImageView) findCachedView(Id.userinfo_ryjb_pic3),
                    (ImageView) findCachedView(Id.userinfo_ryjb_pic4), (ImageView) findCachedView(Id.userinfo_ryjb_pic5),
                    (ImageView) findCachedView(Id.userinfo_ryjb_pic6), (ImageView) findCachedView(Id.userinfo_ryjb_pic7),
                    (ImageView) findCachedView(Id.userinfo_ryjb_pic8), (ImageView) findCachedView(Id.userinfo_ryjb_pic9),
                    (ImageView) findCachedView(Id.userinfo_ryjb_pic10));
            trophyHintList = CollectionsKt.arrayListOf((ImageView) findCachedView(Id.userinfo_ryjb_shouzhi1),
                    (ImageView) findCachedView(Id.userinfo_ryjb_shouzhi2), (ImageView) findCachedView(Id.userinfo_ryjb_shouzhi3),
                    (ImageView) findCachedView(Id.userinfo_ryjb_shouzhi4), (ImageView) findCachedView(Id.userinfo_ryjb_shouzhi5),
                    (ImageView) findCachedView(Id.userinfo_ryjb_shouzhi6), (ImageView) findCachedView(Id.userinfo_ryjb_shouzhi7),
                    (ImageView) findCachedView(Id.userinfo_ryjb_shouzhi8), (ImageView) findCachedView(Id.userinfo_ryjb_shouzhi9),
                    (ImageView) findCachedView(Id.userinfo_ryjb_shouzhi10));
            trophyNameList = CollectionsKt.arrayListOf((TextView) findCachedView(Id.userinfo_ryjb_tv1),
                    (TextView) findCachedView(Id.userinfo_ryjb_tv2), (TextView) findCachedView(Id.userinfo_ryjb_tv3),
                    (TextView) findCachedView(Id.userinfo_ryjb_tv4), (TextView) findCachedView(Id.userinfo_ryjb_tv5),
                    (TextView) findCachedView(Id.userinfo_ryjb_tv6), (TextView) findCachedView(Id.userinfo_ryjb_tv7),
                    (TextView) findCachedView(Id.userinfo_ryjb_tv8), (TextView) findCachedView(Id.userinfo_ryjb_tv9),
                    (TextView) findCachedView(Id.userinfo_ryjb_tv10));
            // The index of the last trophy. An empty list gives -1, which skips the loop and
            // leaves every slot as laid out.
            int last = ryjbBean.getData().getInfo().getTrophyList().size() - 1;

            if (last >= 0) {
                // 最多显示 10 个奖杯
                for (int po = 0; po <= 9; ++po) {
                    // The loop covers at most the ten slots in trophyPicList and returns after
                    // index last when there are fewer trophies, so neither the trophy list nor the
                    // view lists is read past its end. For example, 4 trophies fill slots 0 to 3
                    // and leave 4 to 9 as laid out. A status of 0 loads getImage; any other status loads
                    // getImageFocus.
                    if (ryjbBean.getData().getInfo().getTrophyList().get(po).getStatus() == 0) {
                        // Each trophy URL is IMAGE_BASE_URL followed by the trophy's image path.
                        ImageView trophyView = trophyPicList.get(po);
                        Trophy trophy = ryjbBean.getData().getInfo().getTrophyList().get(po);
                        ImageLoader.load(trophyView, new StringBuilder().append(ApiUrls.IMAGE_BASE_URL).append(trophy.getImage()).toString());
                    } else {
                        ImageView trophyView = trophyPicList.get(po);
                        Trophy trophy = ryjbBean.getData().getInfo().getTrophyList().get(po);
                        ImageLoader.load(trophyView, new StringBuilder().append(ApiUrls.IMAGE_BASE_URL).append(trophy.getImageFocus()).toString());
                    }

                    // Names are filled only for the slots that have a trophy; later slots keep
                    // their layout text.
                    TextView nameView = trophyNameList.get(po);
                    nameView.setText(ryjbBean.getData().getInfo().getTrophyList().get(po).getName());
                    // Only slots with a trophy get listeners, so onClick and onFocusChange can
                    // index ryjbBean's list by hint position and stay within it.
                    trophyHintList.get(po).setOnFocusChangeListener(this);
                    trophyHintList.get(po).setOnClickListener(this);
                    if (po == last) {
                        return;
                    }
                }
            }
        } else {
            // Report panel, used for any page value other than 0 or 1. Both arrows are loaded
            // here, but their visibility is set by the page listener and by the pageCount check
            // below.
            ImageLoader.load((ImageView) findCachedView(Id.userinfo_xxbg_left), ApiUrls.ARROW_LEFT_IMG);
            ImageLoader.load((ImageView) findCachedView(Id.userinfo_xxbg_right), ApiUrls.ARROW_RIGHT_IMG);
            TextView userinfo_xxbg_xxsc = (TextView) findCachedView(Id.userinfo_xxbg_xxsc);
            // Duration is shown as the number followed by "天"; for example 30 gives "30天".
            userinfo_xxbg_xxsc.setText(new StringBuilder()
                    .append(String.valueOf(xxbgBean.getData().getDuration())).append("天").toString());
            TextView userinfo_xxbg_zql = (TextView) findCachedView(Id.userinfo_xxbg_zql);
            // Accuracy is the raw value followed by "%"; for example 85 gives "85%", and the value
            // is not scaled.
            userinfo_xxbg_zql.setText(new StringBuilder()
                    .append(String.valueOf(xxbgBean.getData().getAccuracy())).append("%").toString());
            // A missing average time leaves the layout's text in place, and the same goes for
            // capability below.
            if (xxbgBean.getData().getAverageTime() != null) {
                TextView userinfo_xxbg_dtpjys = (TextView) findCachedView(Id.userinfo_xxbg_dtpjys);
                userinfo_xxbg_dtpjys.setText(xxbgBean.getData().getAverageTime().toString());
            }

            if (xxbgBean.getData().getCapability() != null) {
                TextView userinfo_xxbg_nlzs = (TextView) findCachedView(Id.userinfo_xxbg_nlzs);
                userinfo_xxbg_nlzs.setText(xxbgBean.getData().getCapability().toString());
            }

            // A null or empty weekly list skips everything below, so the pager, the radar and the
            // bar chart stay unbound.
            if (xxbgBean.getData().getInfo().getWeeklyList() != null) {
                if (xxbgBean.getData().getInfo().getWeeklyList().size() > 0) {
                    // The capability background comes from the first weekly item only.
                    ImageView userinfo_xxbg_nlpg_pic = (ImageView) findCachedView(Id.userinfo_xxbg_nlpg_pic);
                    ImageLoader.load(userinfo_xxbg_nlpg_pic, new StringBuilder().append(ApiUrls.IMAGE_BASE_URL)
                            .append(xxbgBean.getData().getInfo().getWeeklyList().get(0).getCapacityBg()).toString());

                    // 每页显示三个课时
                    final int pageCount;
                    // This is the ceiling of size divided by 3, the number of pager pages. For
                    // example, 7 items give 7 / 3 + 1 = 3 pages, while 6 items give exactly 2.
                    if (xxbgBean.getData().getInfo().getWeeklyList().size() % 3 == 0) {
                        pageCount = xxbgBean.getData().getInfo().getWeeklyList().size() / 3;
                    } else {
                        pageCount = xxbgBean.getData().getInfo().getWeeklyList().size() / 3 + 1;
                    }
                    // The activity is passed as the context to the adapter and to ChartUtil.
                    Context context = this;
                    // The adapter shares xxbgBean, including the averages that the loop below
                    // writes into each item.
                    MyAdapter adapter = new MyAdapter(pageCount, context, xxbgBean);
                    ViewPager pager = (ViewPager) findCachedView(Id.userinfo_xxbg_viewpager);
                    pager.setAdapter(adapter);
                    // Keeps up to two pages on each side of the current one built, so nearby
                    // lesson pages are not torn down while paging.
                    pager.setOffscreenPageLimit(2);
                    ((ViewPager) findCachedView(Id.userinfo_xxbg_viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        // Only page selection matters here; scroll progress is ignored.
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        // Scroll state changes are ignored as well.
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        // Shows the left arrow unless the first page is selected, and the right
                        // arrow unless the last one is. For example, with 3 pages, position 0
                        // shows only the right arrow and position 2 shows only the left. With 1
                        // page, both are hidden.
                        @Override
                        public void onPageSelected(int position) {
                            ImageView arrow;
                            if (position != 0) {
                                arrow = (ImageView) findCachedView(Id.userinfo_xxbg_left);
                                arrow.setVisibility(View.VISIBLE);
                            } else {
                                arrow = (ImageView) findCachedView(Id.userinfo_xxbg_left);
                                arrow.setVisibility(View.GONE);
                            }

                            // pageCount is captured final from the enclosing scope, so this test
                            // uses the page count from when the listener was added.
                            if (position != pageCount - 1) {
                                arrow = (ImageView) findCachedView(Id.userinfo_xxbg_right);
                                arrow.setVisibility(View.VISIBLE);
                            } else {
                                arrow = (ImageView) findCachedView(Id.userinfo_xxbg_right);
                                arrow.setVisibility(View.GONE);
                            }
                        }
                    });
                    // The right arrow is shown here for the first page when there is more to page
                    // to, since this listener sets it only when a page is selected.
                    if (pageCount > 1) {
                        ImageView userinfo_xxbg_right = (ImageView) findCachedView(Id.userinfo_xxbg_right);
                        userinfo_xxbg_right.setVisibility(View.VISIBLE);
                    }

                    // One bar entry for each weekly item: x is the item's index and y is its
                    // average. The matching x-axis label is the item's weeklyId.
                    ArrayList<c> entries = new ArrayList<>();
                    ArrayList<String> xAxisValues = new ArrayList<>();
                    // The list is known to be non-empty here, so last is at least 0 and the loop
                    // runs at least once.
                    int last = xxbgBean.getData().getInfo().getWeeklyList().size() - 1;
                    float x1 = 0.0F;
                    float x2 = 0.0F;
                    float x3 = 0.0F;
                    float x4 = 0.0F;
                    float x5 = 0.0F;
                    if (last >= 0) {
                        int po = 0;

                        while (true) {
                            // Running totals for each of the five score kinds across all items;
                            // they become means after the loop.
                            x1 += xxbgBean.getData().getInfo().getWeeklyList().get(po).getSpatialGraphic();
                            x2 += xxbgBean.getData().getInfo().getWeeklyList().get(po).getLogicalReasoning();
                            x3 += xxbgBean.getData().getInfo().getWeeklyList().get(po).getObserverMemory();
                            x4 += xxbgBean.getData().getInfo().getWeeklyList().get(po).getMathematicalStatistics();
                            x5 += xxbgBean.getData().getInfo().getWeeklyList().get(po).getCommonSense();
                            WeeklyItem item = xxbgBean.getData().getInfo().getWeeklyList().get(po);
                            // Each item's average is the plain mean of its five scores, written
                            // back into the item. For example, 80, 60, 70, 90 and 100 sum to 400,
                            // giving 400 / 5 = 80.
                            float sum = xxbgBean.getData().getInfo().getWeeklyList().get(po).getSpatialGraphic();
                            sum = sum + xxbgBean.getData().getInfo().getWeeklyList().get(po).getLogicalReasoning();
                            sum = sum + xxbgBean.getData().getInfo().getWeeklyList().get(po).getObserverMemory();
                            sum = sum + xxbgBean.getData().getInfo().getWeeklyList().get(po).getMathematicalStatistics();
                            item.setAverage((sum + xxbgBean.getData().getInfo().getWeeklyList().get(po).getCommonSense()) / 5);
                            // The index is used as the x coordinate, so bars sit at 0, 1, 2 and so
                            // on, in list order.
                            float y = po;
                            float average = xxbgBean.getData().getInfo().getWeeklyList().get(po).getAverage();
                            entries.add(new c(y, average));
                            // Labels are added in the same order as entries, so label i names bar
                            // i.
                            xAxisValues.add(String.valueOf(xxbgBean.getData().getInfo().getWeeklyList().get(po).getWeeklyId()));
                            if (po == last) {
                                break;
                            }

                            ++po;
                        }
                    }

                    // The totals become means over all items; the division is by a non-zero size
                    // because of the emptiness check above. For example, spatial scores of 80 and
                    // 60 give a mean of 70.
                    x1 = x1 / xxbgBean.getData().getInfo().getWeeklyList().size();
                    x2 = x2 / xxbgBean.getData().getInfo().getWeeklyList().size();
                    x3 = x3 / xxbgBean.getData().getInfo().getWeeklyList().size();
                    x4 = x4 / xxbgBean.getData().getInfo().getWeeklyList().size();
                    x5 = x5 / xxbgBean.getData().getInfo().getWeeklyList().size();
                    // The five means in a fixed order: spatial, logic, memory, maths, common
                    // sense. The label list and bindRadar use the same order.
                    ArrayList<Float> values = CollectionsKt.arrayListOf(new Float[]{Float.valueOf(x1), Float.valueOf(x2),
                            Float.valueOf(x3), Float.valueOf(x4), Float.valueOf(x5)});
                    // Five layer colors, all white.
                    ArrayList<Integer> layerColors = CollectionsKt.arrayListOf(new Integer[]{
                            Integer.valueOf(getResources().getColor(R.color.white)),
                            Integer.valueOf(getResources().getColor(R.color.white)),
                            Integer.valueOf(getResources().getColor(R.color.white)),
                            Integer.valueOf(getResources().getColor(R.color.white)),
                            Integer.valueOf(getResources().getColor(R.color.white))});
                    // Built from the five means and the wanggexian color. Labels cut values toward
                    // zero with an int cast, so a mean of 72.6 shows "72". Only an exact 100.0
                    // shows "S", and only an exact 0.0 shows nothing.
                    rorbin.q.radarview.b radarData = new rorbin.q.radarview.b(values, getResources().getColor(R.color.wanggexian));
                    // 满分显示 S，零分不显示
                    radarData.a(CollectionsKt.arrayListOf(new String[]{
                            values.get(0).floatValue() == 100.0F ? "S" : (values.get(0).floatValue() == 0.0F ? "" : String.valueOf((int) values.get(0).floatValue())),
                            values.get(1).floatValue() == 100.0F ? "S" : (values.get(1).floatValue() == 0.0F ? "" : String.valueOf((int) values.get(1).floatValue())),
                            values.get(2).floatValue() == 100.0F ? "S" : (values.get(2).floatValue() == 0.0F ? "" : String.valueOf((int) values.get(2).floatValue())),
                            values.get(3).floatValue() == 100.0F ? "S" : (values.get(3).floatValue() == 0.0F ? "" : String.valueOf((int) values.get(3).floatValue())),
                            values.get(4).floatValue() == 100.0F ? "S" : (values.get(4).floatValue() == 0.0F ? "" : String.valueOf((int) values.get(4).floatValue()))}));
                    radarData.a(false);
                    radarData.a(DensityUtil.dp2px(12.0F));
                    radarData.a(getResources().getColor(R.color.black));
                    ((RadarView) findCachedView(Id.userinfo_xxbg_nlpg_rv)).a();
                    ((RadarView) findCachedView(Id.userinfo_xxbg_nlpg_rv)).a(radarData);
                    // The radar maximum is fixed at 100, so scores are drawn on a 0 to 100 scale.
                    // The vertex text color is touming, and the lines use wanggexian.
                    RadarView radarView = (RadarView) findCachedView(Id.userinfo_xxbg_nlpg_rv);
                    radarView.setEmptyHint("");
                    radarView.setLayerColor(layerColors);
                    radarView.setMaxValue(100.0F);
                    radarView.setVertexTextColor(getResources().getColor(R.color.touming));
                    radarView.setVertexLineColor(getResources().getColor(R.color.wanggexian));
                    radarView.setVertexLineWidth(DensityUtil.dp2px(2.0F));
                    radarView.setLayerLineColor(getResources().getColor(R.color.wanggexian));
                    // The bar chart's description is switched off first, then the x axis gets the
                    // labels, then the chart itself, and last the entries are passed in.
                    BarChart chart = (BarChart) findCachedView(Id.userinfo_xxbg_bc);
                    com.github.mikephil.charting.c.c description = chart.getDescription();
                    description.b(false);
                    // xAxisValues and entries were filled together in the loop above, so a label's
                    // position matches the x of its bar.
                    ChartUtil.initXAxis((BarChart) findCachedView(Id.userinfo_xxbg_bc), context, xAxisValues);
                    ChartUtil.initChart((BarChart) findCachedView(Id.userinfo_xxbg_bc), context);
                    ChartUtil.setData((BarChart) findCachedView(Id.userinfo_xxbg_bc), context, entries);
                }
            }
        }

    }

    /**
     * Requests the learning report for the current userId. On the callback's a path, a non-null
     * response whose a() value is non-null is stored in xxbgBean. Code 200 renders page 2; any
     * other code toasts the server message. A null response shows error 1. Every path except code
     * 200 finishes the activity, and the b path does so after showing error 2.
     */
    private final void loadXxbgData() {
        com.c.a.a_2.<XxbgBean>a(ApiUrls.REPORT_URL).a(this)
                .a("userId", MyApplication.userId, new boolean[0]).a(
                new JsonCallback2<XxbgBean>(this, XxbgBean.class) {

                    @Override
                    public void a(d<XxbgBean> response) {
                        // Both the response and its a() value must be non-null before anything is
                        // stored, so xxbgBean keeps its old value when either is missing.
                        if ((response != null ? response.a() : null) != null) {
                            UserInFoActivity.this.xxbgBean = response.a();
                            // The bean is stored before its code is checked, so a non-200 response
                            // replaces the previous report even though it is not rendered.
                            if (UserInFoActivity.this.xxbgBean.getCode() == 200) {
                                updatePage(2);
                                return;
                            }

                            ToastUtil.show(UserInFoActivity.this.xxbgBean.getMessage());
                        } else {
                            ToastUtil.showError(1);
                        }

                        // Reached after a non-200 code or a missing response. The whole screen
                        // closes, not just the report panel.
                        UserInFoActivity.this.finish();
                    }

                    // Shows error 2 and closes the screen without touching xxbgBean.
                    @Override
                    public void b(d<XxbgBean> response) {
                        ToastUtil.showError(2);
                        UserInFoActivity.this.finish();
                    }
                });
    }

    /**
     * Same flow as loadXxbgData, but for the trophy list: the result goes into ryjbBean and code
     * 200 renders page 1.
     */
    private final void loadRyjbData() {
        com.c.a.a_2.<RyjbBean>a(ApiUrls.TROPHY_LIST_URL).a(this)
                .a("userId", MyApplication.userId, new boolean[0]).a(
                new JsonCallback2<RyjbBean>(this, RyjbBean.class) {

                    @Override
                    public void a(d<RyjbBean> response) {
                        // A missing response or a missing a() value leaves ryjbBean as it was.
                        if ((response != null ? response.a() : null) != null) {
                            UserInFoActivity.this.ryjbBean = response.a();
                            // Code 200 is the only value that renders; anything else toasts the
                            // message and falls through to finish.
                            if (UserInFoActivity.this.ryjbBean.getCode() == 200) {
                                updatePage(1);
                                return;
                            }

                            ToastUtil.show(UserInFoActivity.this.ryjbBean.getMessage());
                        } else {
                            ToastUtil.showError(1);
                        }

                        // Any failure here closes the screen, even if the other two loads
                        // succeeded.
                        UserInFoActivity.this.finish();
                    }

                    // Shows error 2 and closes the screen.
                    @Override
                    public void b(d<RyjbBean> response) {
                        ToastUtil.showError(2);
                        UserInFoActivity.this.finish();
                    }
                });
    }

    /**
     * Same flow as the other loaders, for the profile: the result goes into userInFoBean and code
     * 200 renders page 0, which also attaches the tab listeners.
     */
    private final void loadUserInFoData() {
        com.c.a.a_2.<UserInfoBean>a(ApiUrls.USER_INFO_URL).a(this)
                .a("userId", MyApplication.userId, new boolean[0]).a(
                new JsonCallback2<UserInfoBean>(this, UserInfoBean.class) {

                    @Override
                    public void a(d<UserInfoBean> response) {
                        // A missing response or a missing a() value leaves userInFoBean as it was
                        // and ends in showError(1).
                        if ((response != null ? response.a() : null) != null) {
                            UserInFoActivity.this.userInFoBean = response.a();
                            // Only code 200 renders page 0, so the tab and edit listeners depend
                            // on this load succeeding.
                            if (UserInFoActivity.this.userInFoBean.getCode() == 200) {
                                updatePage(0);
                                return;
                            }

                            ToastUtil.show(UserInFoActivity.this.userInFoBean.getMessage());
                        } else {
                            ToastUtil.showError(1);
                        }

                        // Any failure here closes the screen.
                        UserInFoActivity.this.finish();
                    }

                    // Shows error 2 and closes the screen.
                    @Override
                    public void b(d<UserInfoBean> response) {
                        ToastUtil.showError(2);
                        UserInFoActivity.this.finish();
                    }
                });
    }

    /**
     * Reads versionName for this app's own package name from the PackageManager. If the package is
     * not found, it prints the stack trace and returns a Chinese failure message that the version
     * label then shows.
     */
    private final String getVersionName() {
        try {
            Context context = MyApplication.getContext();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "获取版本信息失败";
        }
    }

    /**
     * Handles clicks for the trophy hints, the four panel tabs, the settings buttons and the edit
     * button. A trophy click shows its description and then goes on through the identity checks
     * below.
     */
    @Override
    public void onClick(View v) {
        // A hint view's position in trophyHintList equals its trophy's index, because the trophy
        // loop filled both in the same order. trophyHintList stays null until the trophy response
        // has been rendered.
        if (trophyHintList != null && CollectionsKt.contains(trophyHintList, v)) {
            // The hint's index picks the trophy. Hints get listeners only up to the last trophy,
            // so the index is within the list.
            List<Trophy> trophyList = ryjbBean.getData().getInfo().getTrophyList();
            ToastUtil.show(trophyList.get(CollectionsKt.indexOf(trophyHintList, v)).getDesc());
        }

        // Each tab shows its own panel and hides the other three, so exactly one panel is visible
        // after any tab click. The settings tab alone does not call trackPage.
        if (v == findCachedView(Id.userinfo_jbzl)) {
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_jbzl)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_xxbg)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_ryjb)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_sz)).setVisibility(View.GONE);
            trackPage(new String[]{"medal_list"});
        } else if (v == findCachedView(Id.userinfo_sz_sz)) {
            // Logs out by emptying the static userId, clearing the stored user and saving an empty
            // token under the "user" preferences, then closing this screen.
            MyApplication.userId = "";
            MyApplication.clearUser();
            PrefsUtil.put("user", "token", "");
            finish();
        } else if (v == findCachedView(Id.userinfo_sz_yykz_sz)) {
            // Toggles sound globally, saves it under "user" / "yykz", swaps the icon and starts or
            // stops sound channel 0 to match.
            MyApplication.soundEnabled = !MyApplication.soundEnabled;
            PrefsUtil.put("user", "yykz", MyApplication.soundEnabled);
            if (MyApplication.soundEnabled) {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_sz_yykz), ApiUrls.SOUND_ON_IMG);
                MyApplication.startSound(0);
            } else {
                ImageLoader.load((ImageView) findCachedView(Id.userinfo_sz_yykz), ApiUrls.SOUND_OFF_IMG);
                MyApplication.stopSound(0);
            }
        } else if (v == findCachedView(Id.userinfo_sz_fwxy)) {
            // The service agreement and the privacy policy both open in WebViewActivity, which
            // gets the page URL in the "url" extra.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", ApiUrls.SERVICE_AGREEMENT_URL);
            startActivity(intent);
        } else if (v == findCachedView(Id.userinfo_sz_ysxy)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", ApiUrls.PRIVACY_POLICY_URL);
            startActivity(intent);
        } else if (v == findCachedView(Id.userinfo_xxbg)) {
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_ryjb)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_xxbg)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_jbzl)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_sz)).setVisibility(View.GONE);
            trackPage(new String[]{"report_list"});
        } else if (v == findCachedView(Id.userinfo_ryjb)) {
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_jbzl)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_xxbg)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_ryjb)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_sz)).setVisibility(View.GONE);
            trackPage(new String[]{"trophy_list"});
        } else if (v == findCachedView(Id.userinfo_sz)) {
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_jbzl)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_xxbg)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_ryjb)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(Id.userinfo_cl_sz)).setVisibility(View.VISIBLE);
        } else if (v == findCachedView(Id.userinfo_bjzl_shouzhi)) {
            // The edit-profile button gets its listener only in updatePage(0), so userInFoBean is
            // set whenever this branch runs.
            trackPage(new String[]{"user_edit"});

            // Sends the current gender, age (as a string), name and head URL to BJZLActivity
            // inside a Bundle stored under the "bundle" extra.
            Bundle bundle = new Bundle();
            bundle.putString("sex", userInFoBean.getData().getGender());
            bundle.putString("age", String.valueOf(userInFoBean.getData().getAge()));
            bundle.putString("name", userInFoBean.getData().getUserName().toString());
            bundle.putString("head", userInFoBean.getData().getHeadPortrait());
            Intent intent = new Intent(this, BJZLActivity.class).putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    /**
     * The layout must be set before findCachedView is used, or null views would be cached. The
     * basic-info panel is shown first. The listener is registered with EventBus before the three
     * loads start, and the loads run in parallel, each rendering its own panel when it returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_userinfo);
        // This makes the basic-info panel visible from the start, while its content waits for the
        // user-info response.
        ConstraintLayout userinfo_cl_jbzl = (ConstraintLayout) findCachedView(Id.userinfo_cl_jbzl);
        userinfo_cl_jbzl.setVisibility(View.VISIBLE);
        // Registration is paired with the unregister in onDestroy, so onMessageEvent can run only
        // while the activity is alive.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // None of the three loads waits on the others; each callback fills only its own bean and
        // panel.
        loadUserInFoData();
        loadRyjbData();
        loadXxbgData();
        trackPage(new String[]{"medal_list"});
    }

    /**
     * Unregisters before the superclass teardown, so no reload event reaches an activity that is
     * being destroyed.
     */
    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Draws FOCUS_IMG on whichever registered view gains focus and clears its bitmap when focus
     * leaves, which gives the remote-control highlight. Trophy hints are handled first, then the
     * fixed buttons are checked by identity.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The lookup happens again by indexOf, so the highlighted view is the hint that changed
        // focus.
        if (trophyHintList != null && CollectionsKt.contains(trophyHintList, v)) {
            if (hasFocus) {
                ImageLoader.load(trophyHintList.get(CollectionsKt.indexOf(trophyHintList, v)), ApiUrls.FOCUS_IMG);
            } else {
                trophyHintList.get(CollectionsKt.indexOf(trophyHintList, v)).setImageBitmap(null);
            }
        }

        // Each branch below acts on the same view it matched, just looked up again through its id.
        int viewId;
        // Basic-info tab highlight.
        if (v == findCachedView(Id.userinfo_jbzl)) {
            if (hasFocus) {
                viewId = Id.userinfo_jbzl;
                ImageLoader.load((ImageView) findCachedView(viewId), ApiUrls.FOCUS_IMG);
            } else {
                viewId = Id.userinfo_jbzl;
                ((ImageView) findCachedView(viewId)).setImageBitmap(null);
            }
        } else if (v == findCachedView(Id.userinfo_sz_sz)) {
            if (hasFocus) {
                viewId = Id.userinfo_sz_sz;
                ImageLoader.load((ImageView) findCachedView(viewId), ApiUrls.FOCUS_IMG);
            } else {
                viewId = Id.userinfo_sz_sz;
                ((ImageView) findCachedView(viewId)).setImageBitmap(null);
            }
        } else if (v == findCachedView(Id.userinfo_sz_yykz_sz)) {
            if (hasFocus) {
                viewId = Id.userinfo_sz_yykz_sz;
                ImageLoader.load((ImageView) findCachedView(viewId), ApiUrls.FOCUS_IMG);
            } else {
                viewId = Id.userinfo_sz_yykz_sz;
                ((ImageView) findCachedView(viewId)).setImageBitmap(null);
            }
        } else if (v == findCachedView(Id.userinfo_sz_ysxy)) {
            if (hasFocus) {
                viewId = Id.userinfo_sz_ysxy;
                ImageLoader.load((ImageView) findCachedView(viewId), ApiUrls.FOCUS_IMG);
            } else {
                viewId = Id.userinfo_sz_ysxy;
                ((ImageView) findCachedView(viewId)).setImageBitmap(null);
            }
        } else if (v == findCachedView(Id.userinfo_sz_fwxy)) {
            if (hasFocus) {
                viewId = Id.userinfo_sz_fwxy;
                ImageLoader.load((ImageView) findCachedView(viewId), ApiUrls.FOCUS_IMG);
            } else {
                viewId = Id.userinfo_sz_fwxy;
                ((ImageView) findCachedView(viewId)).setImageBitmap(null);
            }
        } else if (v == findCachedView(Id.userinfo_xxbg)) {
            if (hasFocus) {
                viewId = Id.userinfo_xxbg;
                ImageLoader.load((ImageView) findCachedView(viewId), ApiUrls.FOCUS_IMG);
            } else {
                viewId = Id.userinfo_xxbg;
                ((ImageView) findCachedView(viewId)).setImageBitmap(null);
            }
        } else if (v == findCachedView(Id.userinfo_ryjb)) {
            if (hasFocus) {
                viewId = Id.userinfo_ryjb;
                ImageLoader.load((ImageView) findCachedView(viewId), ApiUrls.FOCUS_IMG);
            } else {
                viewId = Id.userinfo_ryjb;
                ((ImageView) findCachedView(viewId)).setImageBitmap(null);
            }
        } else if (v == findCachedView(Id.userinfo_sz)) {
            if (hasFocus) {
                viewId = Id.userinfo_sz;
                ImageLoader.load((ImageView) findCachedView(viewId), ApiUrls.FOCUS_IMG);
            } else {
                viewId = Id.userinfo_sz;
                ((ImageView) findCachedView(viewId)).setImageBitmap(null);
            }
        } else if (v == findCachedView(Id.userinfo_bjzl_shouzhi)) {
            if (hasFocus) {
                viewId = Id.userinfo_bjzl_shouzhi;
                ImageLoader.load((ImageView) findCachedView(viewId), ApiUrls.FOCUS_IMG);
            } else {
                viewId = Id.userinfo_bjzl_shouzhi;
                ((ImageView) findCachedView(viewId)).setImageBitmap(null);
            }
        }

    }

    /**
     * Delivered on the main thread. Type 0 reloads the profile, type 1 the report and type 2 the
     * trophies; note that types 1 and 2 are the reverse of page numbers 1 and 2. Any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(UserInFoEvent event) {
        if (event.getType() == 0) {
            loadUserInFoData();
        } else if (event.getType() == 1) {
            loadXxbgData();
        } else if (event.getType() == 2) {
            loadRyjbData();
        }
    }


    /**
     * <b>PagerAdapter</b>
     */
    public static final class MyAdapter extends PagerAdapter {
        /**
         * The number of pages to report, set once from the activity's ceiling of size divided by
         * 3.
         */
        private int pageCount;
        /**
         * Used to inflate pages, resolve colors and start MZYLActivity; every bindRadar color
         * lookup requires it to be non-null.
         */
        private Context context;
        /**
         * The report shared with the activity; pages read its weekly list when they are built, not
         * when the adapter is made.
         */
        private XxbgBean xxbgBean;

        /**
         * Leaves the fields null and pageCount 0, so an adapter made this way reports no pages.
         */
        public MyAdapter() {
        }

        /**
         * Chains to the no-arg constructor, then stores the three values the pages need.
         */
        public MyAdapter(int pageCount, Context context, XxbgBean xxbgBean) {
            this();
            this.pageCount = pageCount;
            this.context = context;
            this.xxbgBean = xxbgBean;
        }

        /**
         * Pages are identified by identity, because instantiateItem returns the page view itself
         * as its key.
         */
        @Override
        public boolean isViewFromObject(View p0, Object p1) {
            return p0 == p1;
        }

        /**
         * Removes the page view that instantiateItem added.
         */
        @Override
        public void destroyItem(ViewGroup container, int i, Object object) {
            container.removeView((View) object);
        }

        /**
         * Builds page position from weekly items position*3, position*3+1 and position*3+2,
         * filling each of the three slots only if that item exists. For example, with 7 items,
         * page 2 fills slot 1 from index 6 (size 7 >= 7) and leaves slots 2 and 3 blank (7 < 8).
         */
        @Override
        @SuppressLint("SetTextI18n")
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated with no parent, then added to the container at the end, so the container
            // holds it only once.
            final View itemView = View.inflate(this.context, R.layout.item_userinfo_xxbg, null);
            TextView tv1 = (TextView) itemView.findViewById(R.id.userinfo_xxbg_tv1);
            TextView tv2 = (TextView) itemView.findViewById(R.id.userinfo_xxbg_tv2);
            TextView tv3 = (TextView) itemView.findViewById(R.id.userinfo_xxbg_tv3);
            final ImageView shouzhi1 = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_shouzhi1);
            final ImageView shouzhi2 = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_shouzhi2);
            final ImageView shouzhi3 = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_shouzhi3);
            ImageView zctz1 = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_zctz1);
            ImageView zctz2 = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_zctz2);
            ImageView zctz3 = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_zctz3);
            final ImageView zctz1Pic = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_zctz1_pic);
            final ImageView zctz2Pic = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_zctz2_pic);
            final ImageView zctz3Pic = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_zctz3_pic);
            ImageView pic1View = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_pic1);
            ImageView pic2View = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_pic2);
            ImageView pic3View = (ImageView) itemView.findViewById(R.id.userinfo_xxbg_pic3);
            RadarView rv1 = (RadarView) itemView.findViewById(R.id.userinfo_xxbg_rv1);
            RadarView rv2 = (RadarView) itemView.findViewById(R.id.userinfo_xxbg_rv2);
            RadarView rv3 = (RadarView) itemView.findViewById(R.id.userinfo_xxbg_rv3);
            // Slot 1 needs size >= position*3 + 1, which means index position*3 exists.
            if (xxbgBean.getData().getInfo().getWeeklyList().size() >= position * 3 + 1) {
                // The lesson title is "第", then the item's weeklyId, then "课时"; for example
                // weeklyId 4 gives "第4课时".
                tv1.setText(new StringBuilder().append("第").append(xxbgBean.getData().getInfo().getWeeklyList()
                        .get(position * 3).getWeeklyId()).append("课时").toString());
                ImageLoader.load(zctz1, ApiUrls.REPORT_ITEM_IMG);
                ImageLoader.load(pic1View, new StringBuilder().append(ApiUrls.IMAGE_BASE_URL)
                        .append(xxbgBean.getData().getInfo().getWeeklyList().get(position * 3).getCapacityBg()).toString());
                // Made focusable only when it has an item, so empty slots cannot take remote
                // focus.
                shouzhi1.setFocusable(true);
                // Highlights both the slot's report picture and its hint while focused, and clears
                // both bitmaps when focus leaves.
                shouzhi1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageLoader.load(zctz1Pic, ApiUrls.REPORT_ITEM_FOCUS_IMG);
                            ImageLoader.load(shouzhi1, ApiUrls.FOCUS_IMG);
                        } else {
                            zctz1Pic.setImageBitmap(null);
                            shouzhi1.setImageBitmap(null);
                        }
                    }
                });
                // Opens MZYLActivity for this slot's weeklyId, passed as "id" in a Bundle under
                // the "bundle" extra. The index is read again on click, so it uses the list as it
                // is then.
                shouzhi1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        Bundle bundle = new Bundle();
                        WeeklyItem item = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3);
                        bundle.putInt("id", item.getWeeklyId());
                        // A null adapter context ends in a NullPointerException from
                        // Intrinsics.throwNpe instead of starting the activity.
                        Context context = getContext();
                        if (context != null) {
                            context.startActivity(new Intent(getContext(), MZYLActivity.class).putExtra("bundle", bundle));
                        } else {
                            Intrinsics.throwNpe();
                        }
                    }
                });
                // The five scores in the same order the activity's radar uses, so a vertex means
                // the same thing in both charts.
                Float[] fs = new Float[5];
                fs[0] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3).getSpatialGraphic();
                fs[1] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3).getLogicalReasoning();
                fs[2] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3).getObserverMemory();
                fs[3] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3).getMathematicalStatistics();
                fs[4] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3).getCommonSense();
                ArrayList<Float> list = CollectionsKt.arrayListOf(fs);
                bindRadar(rv1, list);
            }

            // Slot 2 needs index position*3 + 1 and follows the same pattern as slot 1.
            if (xxbgBean.getData().getInfo().getWeeklyList().size() >= position * 3 + 2) {
                tv2.setText(new StringBuilder().append("第").append(xxbgBean.getData().getInfo().getWeeklyList()
                        .get(position * 3 + 1).getWeeklyId()).append("课时").toString());
                ImageLoader.load(pic2View, new StringBuilder().append(ApiUrls.IMAGE_BASE_URL)
                        .append(xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 1).getCapacityBg()).toString());
                ImageLoader.load(zctz2, ApiUrls.REPORT_ITEM_IMG);
                shouzhi2.setFocusable(true);
                shouzhi2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageLoader.load(zctz2Pic, ApiUrls.REPORT_ITEM_FOCUS_IMG);
                            ImageLoader.load(shouzhi2, ApiUrls.FOCUS_IMG);
                        } else {
                            zctz2Pic.setImageBitmap(null);
                            shouzhi2.setImageBitmap(null);
                        }
                    }
                });
                shouzhi2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Reads the item at position*3 + 1, the item this slot was built from.
                        WeeklyItem item = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 1);
                        bundle.putInt("id", item.getWeeklyId());
                        Context context = getContext();
                        if (context != null) {
                            context.startActivity(new Intent(getContext(), MZYLActivity.class).putExtra("bundle", bundle));
                        } else {
                            Intrinsics.throwNpe();
                        }
                    }
                });
                Float[] fs = new Float[5];
                fs[0] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 1).getSpatialGraphic();
                fs[1] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 1).getLogicalReasoning();
                fs[2] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 1).getObserverMemory();
                fs[3] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 1).getMathematicalStatistics();
                fs[4] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 1).getCommonSense();
                ArrayList<Float> list = CollectionsKt.arrayListOf(fs);
                bindRadar(rv2, list);
            }

            // Slot 3 needs index position*3 + 2 and follows the same pattern.
            if (xxbgBean.getData().getInfo().getWeeklyList().size() >= position * 3 + 3) {
                tv3.setText(new StringBuilder().append("第").append(xxbgBean.getData().getInfo().getWeeklyList()
                        .get(position * 3 + 2).getWeeklyId()).append("课时").toString());
                ImageLoader.load(pic3View, new StringBuilder().append(ApiUrls.IMAGE_BASE_URL)
                        .append(xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 2).getCapacityBg()).toString());
                ImageLoader.load(zctz3, ApiUrls.REPORT_ITEM_IMG);
                shouzhi3.setFocusable(true);
                shouzhi3.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageLoader.load(zctz3Pic, ApiUrls.REPORT_ITEM_FOCUS_IMG);
                            ImageLoader.load(shouzhi3, ApiUrls.FOCUS_IMG);
                        } else {
                            zctz3Pic.setImageBitmap(null);
                            shouzhi3.setImageBitmap(null);
                        }
                    }
                });
                shouzhi3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Reads the item at position*3 + 2, the item this slot was built from.
                        WeeklyItem item = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 2);
                        bundle.putInt("id", item.getWeeklyId());
                        Context context = getContext();
                        if (context != null) {
                            context.startActivity(new Intent(getContext(), MZYLActivity.class).putExtra("bundle", bundle));
                        } else {
                            Intrinsics.throwNpe();
                        }
                    }
                });
                Float[] fs = new Float[5];
                fs[0] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 2).getSpatialGraphic();
                fs[1] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 2).getLogicalReasoning();
                fs[2] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 2).getObserverMemory();
                fs[3] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 2).getMathematicalStatistics();
                fs[4] = xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 2).getCommonSense();
                ArrayList<Float> list = CollectionsKt.arrayListOf(fs);
                bindRadar(rv3, list);
            }

            // Returns the same view it adds; isViewFromObject and destroyItem depend on this.
            container.addView(itemView);
            return itemView;
        }

        /**
         * Sets up one small radar with the same look as the activity's large one: five white
         * layers, wanggexian lines, a maximum of 100, rotation turned off and the same S, blank or
         * truncated-number labels. The adapter context is required; each color lookup throws a
         * NullPointerException if it is null.
         */
        public final void bindRadar(RadarView rv, ArrayList<Float> values) {
            rv.setRotationEnable(false);
            Integer[] integers = new Integer[5];
            Resources resources;
            // Each color goes through the context's Resources. A null context or null Resources
            // makes the value null, and the check after it throws.
            Integer white1 = this.context != null && (resources = this.context.getResources()) != null
                    ? resources.getColor(R.color.white) : null;
            if (white1 == null) {
                Intrinsics.throwNpe();
            }
            integers[0] = white1;
            Integer white2 = this.context != null && (resources = this.context.getResources()) != null
                    ? resources.getColor(R.color.white) : null;
            if (white2 == null) {
                Intrinsics.throwNpe();
            }
            integers[1] = white2;
            Integer white3 = this.context != null && (resources = this.context.getResources()) != null
                    ? resources.getColor(R.color.white) : null;
            if (white3 == null) {
                Intrinsics.throwNpe();
            }
            integers[2] = white3;
            Integer white4 = this.context != null && (resources = this.context.getResources()) != null
                    ? resources.getColor(R.color.white) : null;
            if (white4 == null) {
                Intrinsics.throwNpe();
            }
            integers[3] = white4;
            Integer white5 = this.context != null && (resources = this.context.getResources()) != null
                    ? resources.getColor(R.color.white) : null;
            if (white5 == null) {
                Intrinsics.throwNpe();
            }
            integers[4] = white5;
            // One white color for each of the five layers.
            ArrayList<Integer> layerColors = CollectionsKt.arrayListOf(integers);

            Integer dataColor = this.context != null && (resources = this.context.getResources()) != null
                    ? resources.getColor(R.color.wanggexian) : null;
            if (dataColor == null) {
                Intrinsics.throwNpe();
            }
            // Built from the slot's five scores and the wanggexian color, checked for null the
            // same way as the layer colors.
            rorbin.q.radarview.b radarData = new rorbin.q.radarview.b(values, dataColor.intValue());
            // 满分显示 S，零分不显示
            radarData.a(CollectionsKt.arrayListOf(new String[]{
                    values.get(0).floatValue() == 100.0F ? "S" : (values.get(0).floatValue() == 0.0F ? "" : String.valueOf((int) values.get(0).floatValue())),
                    values.get(1).floatValue() == 100.0F ? "S" : (values.get(1).floatValue() == 0.0F ? "" : String.valueOf((int) values.get(1).floatValue())),
                    values.get(2).floatValue() == 100.0F ? "S" : (values.get(2).floatValue() == 0.0F ? "" : String.valueOf((int) values.get(2).floatValue())),
                    values.get(3).floatValue() == 100.0F ? "S" : (values.get(3).floatValue() == 0.0F ? "" : String.valueOf((int) values.get(3).floatValue())),
                    values.get(4).floatValue() == 100.0F ? "S" : (values.get(4).floatValue() == 0.0F ? "" : String.valueOf((int) values.get(4).floatValue()))}));
            radarData.a(false);
            radarData.a(DensityUtil.dp2px(12.0F));
            Integer textColor = this.context != null && (resources = this.context.getResources()) != null
                    ? resources.getColor(R.color.black) : null;
            if (textColor == null) {
                Intrinsics.throwNpe();
            }
            radarData.a(textColor.intValue());
            // The view is reset and given the new data before the layer colors, the maximum and
            // the vertex styling are applied.
            rv.a();
            rv.a(radarData);
            rv.setEmptyHint("");
            rv.setLayerColor(layerColors);
            // Scores are drawn against a fixed maximum of 100, matching the activity's radar.
            rv.setMaxValue(100.0F);
            Integer vertexTextColor = this.context != null && (resources = this.context.getResources()) != null
                    ? resources.getColor(R.color.touming) : null;
            if (vertexTextColor == null) {
                Intrinsics.throwNpe();
            }
            rv.setVertexTextColor(vertexTextColor.intValue());
            Integer vertexLineColor = this.context != null && (resources = this.context.getResources()) != null
                    ? resources.getColor(R.color.wanggexian) : null;
            if (vertexLineColor == null) {
                Intrinsics.throwNpe();
            }
            rv.setVertexLineColor(vertexLineColor.intValue());
            // The vertex line width is 2 dp converted by DensityUtil, the same as the activity's
            // radar.
            rv.setVertexLineWidth(DensityUtil.dp2px(2.0F));
            Integer layerLineColor = this.context != null && (resources = this.context.getResources()) != null
                    ? resources.getColor(R.color.wanggexian) : null;
            if (layerLineColor == null) {
                Intrinsics.throwNpe();
            }
            rv.setLayerLineColor(layerLineColor.intValue());
        }

        /**
         * The page count is fixed when the adapter is made; changes to the weekly list afterwards
         * do not change it.
         */
        @Override
        public int getCount() {
            return pageCount;
        }

        /**
         * May return null for an adapter built with the no-arg constructor, which the click
         * handlers check before starting an activity.
         */
        public final Context getContext() {
            return context;
        }

    }
}

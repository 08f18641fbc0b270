/*
 * Shows a splash image, then on first launch a full-screen agreement dialog, and finally requests
 * the home page config to choose the next screen. onCreate checks the "isOne" preference: "1"
 * calls requestHomeConfig directly, otherwise the dialog must be accepted first, which stores "1"
 * so later launches skip it. requestHomeConfig stores the returned sound addresses and page
 * address in static fields of ApiUrls and MyApplication, then openNextPage starts NewHomeActivity
 * or HomeActivity after a 1.5 s delay and closes this screen.
 */
package com.example.administrator.game.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.w;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.bean.HomeConfigResponse;
import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.PrefsUtil;

public class WelcomeActivity extends BaseActivity {


    @BindView(R.id.welcome_pic)
    ImageView welcomePic;

    /**
     * The Handler is bound to the calling thread's Looper; after 1,500 ms it starts c and finishes
     * this activity, so back from the next screen does not return to the splash.
     */
    private void openNextPage(final Class c) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, c));
                finish();
            }
        }, 1500);
    }

    private void requestHomeConfig() {
        // Sends pageType=home with a JsonCallback for HomeConfigResponse; the overridden a and b
        // below each end by opening a next screen.
        com.c.a.a_2.<HomeConfigResponse>a(ApiUrls.homeConfigUrl).a(this)
                .a("pageType", "home", new boolean[0])
                .a(new JsonCallback<HomeConfigResponse>(HomeConfigResponse.class) {
                    @Override
                    public void a(com.c.a.i.d<HomeConfigResponse> response) {
                        if (response.a() != null && response.a().getData() != null) {            //保存声音地址
                            ApiUrls.bgVoice = response.a().getData().getBgVoice();
                            ApiUrls.gameVoice = response.a().getData().getGameVoice();
                            ApiUrls.clickVoice = response.a().getData().getClickVoice();
                            MyApplication.applyConfig(0);
                        }
                        // A non-empty pageUrl selects NewHomeActivity; a null reply, null data or
                        // an empty pageUrl falls back to HomeActivity.
                        if (response.a() != null && response.a().getData() != null && !TextUtils.isEmpty(response.a().getData().getPageUrl())) {
                            MyApplication.pageUrl = response.a().getData().getPageUrl();
                            openNextPage(NewHomeActivity.class);
                        } else {                                                               //首页参数为空
                            MyApplication.applyConfig(0);
                            openNextPage(HomeActivity.class);
                        }
                    }

                    @Override
                    public void b(com.c.a.i.d<HomeConfigResponse> response) {
                        // This override opens HomeActivity before delegating to JsonCallback's b,
                        // so the user still leaves the splash on this path.
                        openNextPage(HomeActivity.class);
                        super.b(response);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        switch (MyApplication.channel) {
            // These three pay channels share welcomePayImage; every other channel, including an
            // unknown one, gets welcomeImage.
            case "DB_znds_pay":
            case "DB_sony_pay":
            case "DB_samsumg_pay":
                ImageLoader.load(welcomePic, ApiUrls.welcomePayImage);
                break;
            default:
                ImageLoader.load(welcomePic, ApiUrls.welcomeImage);
                break;
        }
        // Defaults to "0" when nothing is stored, so a fresh install shows the dialog; only the
        // exact string "1" skips it.
        String permission = PrefsUtil.getString("user", "isOne", "0");
        if (permission.equals("1")) {
            requestHomeConfig();
        } else {
            // The dialog's window gets a plain bitmap background and the display's full width and
            // height; setCancelable(false) stops back from dismissing it, leaving the agree and
            // disagree buttons as the ways out.
            Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            Display d = WelcomeActivity.this.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.height = d.getHeight();
            p.width = d.getWidth();
            dialog.getWindow().setAttributes(p);
            dialog.setCancelable(false);

            View view = View.inflate(this, R.layout.dialog_ys, null);

            final ImageView dialogBgView = (ImageView) view.findViewById(R.id.dialog_ys_bj);
            final ImageView serviceAgreementView = (ImageView) view.findViewById(R.id.dialog_ys_fwxy);
            final ImageView privacyPolicyView = (ImageView) view.findViewById(R.id.dialog_ys_bhxy);
            final ImageView agreeView = (ImageView) view.findViewById(R.id.dialog_ys_ty);
            final ImageView disagreeView = (ImageView) view.findViewById(R.id.dialog_ys_bty);
            ImageLoader.load(dialogBgView, ApiUrls.privacyDialogBgImage);
            // Each of the four buttons shows focusImage while focused and clears its image on
            // focus loss, so the highlight follows D-pad focus.
            serviceAgreementView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ImageLoader.load(serviceAgreementView, ApiUrls.focusImage);
                    } else {
                        serviceAgreementView.setImageBitmap(null);
                    }
                }
            });
            privacyPolicyView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ImageLoader.load(privacyPolicyView, ApiUrls.focusImage);
                    } else {
                        privacyPolicyView.setImageBitmap(null);
                    }
                }
            });
            agreeView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ImageLoader.load(agreeView, ApiUrls.focusImage);
                    } else {
                        agreeView.setImageBitmap(null);
                    }
                }
            });
            disagreeView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ImageLoader.load(disagreeView, ApiUrls.focusImage);
                    } else {
                        disagreeView.setImageBitmap(null);
                    }
                }
            });
            serviceAgreementView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both agreement buttons open WebViewActivity with the matching address in the
                    // "url" extra; the dialog is not dismissed and is still there on return.
                    Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                    intent.putExtra("url", ApiUrls.serviceAgreementUrl);
                    startActivity(intent);
                }
            });
            privacyPolicyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                    intent.putExtra("url", ApiUrls.privacyPolicyUrl);
                    startActivity(intent);
                }
            });
            agreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    w.a(WelcomeActivity.this, true);
                    w.a(WelcomeActivity.this);
                    // Stores "1" before requesting config so the next launch goes straight to
                    // requestHomeConfig; the dialog is dismissed after the request is started.
                    PrefsUtil.putString("user", "isOne", "1");
                    requestHomeConfig();
                    dialog.dismiss();
                }
            });

            disagreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disagreeing ends the whole process, not just this activity.
                    System.exit(0);
                }
            });
            // Posted with a 200 ms delay, so it runs after the content view is set and shown
            // below; agree takes focus first, then the other three are made focusable.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    agreeView.setFocusable(true);
                    agreeView.requestFocus();
                    agreeView.requestFocusFromTouch();
                    privacyPolicyView.setFocusable(true);
                    disagreeView.setFocusable(true);
                    serviceAgreementView.setFocusable(true);
                }
            }, 200);
            // The content is attached only after all listeners are wired, and show() is called
            // again with the view in place.
            dialog.setContentView(view);
            dialog.show();

        }
    }
}

/*
 * Displays a payment QR code, checks the order status once a second for up to thirty minutes, and
 * closes when the channel's check returns its expected result or when time runs out. onCreate
 * reads shortKey from the launching intent, draws the QR for the current MyApplication.channel and
 * starts the timer built in startPayPolling, while onDestroy cancels that timer. The back key and
 * the pay_pic2 and pay_pic3 buttons drive a confirm layer in payCl: back shows it, pay_pic2 hides
 * it again, and pay_pic3 closes the screen.
 */
package com.example.administrator.game.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.i.d;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.bean.OrderResponse;
import com.example.administrator.game.bean.PayQueryResponse;
import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.DensityUtil;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.JsonUtil;
import com.example.administrator.game.utile.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class PayActivity extends BaseActivity {


    @BindView(R.id.pay_bj)
    ImageView payBj;
    @BindView(R.id.pay_bj1)
    ImageView payBj1;
    @BindView(R.id.pay_pic1)
    ImageView payPic1;
    @BindView(R.id.pay_pic2)
    ImageView payPic2;
    @BindView(R.id.pay_pic3)
    ImageView payPic3;
    @BindView(R.id.pay_cl)
    ConstraintLayout payCl;


    /**
     * Checked in onKeyDown: while false, back opens the confirm layer.
     */
    private boolean paymentDone = false;                                                            //当前支付是否完成
    /**
     * Order key from the launching intent; it is encoded into the QR code and, for the xiaomi
     * channel, passed to queryPayResult.
     */
    private String shortKey = "";
    /**
     * Kept so onDestroy can cancel polling; null before startPayPolling runs and after onDestroy.
     */
    private CountDownTimer countDownTimer = null;                                                   //定时器

    /**
     * 生成二维码
     */
    public static Bitmap createQrBitmap(String str) {
        try {
            // Requests a square matrix of 314 dp converted to pixels; the loops below use the
            // matrix's own width and height rather than that request.
            BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, DensityUtil.dpToPx(314), DensityUtil.dpToPx(314));
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // The new array is zero-filled, and 0 in ARGB_8888 is fully transparent, so only dark
            // modules are painted and light modules show whatever lies behind the view.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major index: with width 300, module (x=5, y=2) lands at 2*300+5 =
                        // 605 and becomes opaque black.
                        pixels[y * width + x] = 0xff000000;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // On an encoding failure null is returned, and setImageBitmap(null) in onCreate then
        // leaves the QR view empty.
        return null;
    }


    /**
     * 查询状态
     */
    private void startPayPolling() {
        // 1,800,000 ms at a 1,000 ms interval gives about 1,800 ticks, each running one status
        // check for the current channel.
        countDownTimer = new CountDownTimer(1800000, 1000) {
            @Override
            public void onTick(long l) {
                // A channel other than these three runs no check, so the screen stays until
                // onFinish or until the user leaves.
                switch (MyApplication.channel) {
                    case "huawei":
                        // Passes ApiUrls.orderStatusUrl and the orderNo intent extra with a
                        // JsonCallback for OrderResponse; the overridden a finishes only when the
                        // reply has code 200, non-null data and result 0, and ignores any other
                        // reply.
                        com.c.a.a_2.<OrderResponse>a(ApiUrls.orderStatusUrl).a(this).a("orderNo", getIntent().getStringExtra("orderNo"), new boolean[0]).a(new JsonCallback<OrderResponse>(OrderResponse.class) {
                            @Override
                            public void a(d<OrderResponse> response) {
                                if (response.a() != null && response.a().getCode() == 200 && response.a().getData() != null) {
                                    if (response.a().getData().getResult() == 0) {
                                        finish();
                                    }
                                }
                            }
                        });
                        break;
                    case "xiaomi":
                        // A new thread is started on every tick, so the one-second interval does
                        // not wait for the previous query to return.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String result = com.e.a.b.b_2.queryPayResult(0, shortKey, false);
                                    PayQueryResponse response = JsonUtil.fromJson(result, PayQueryResponse.class);

                                    if (response != null) {
                                        // Only status 0 is inspected; its result is logged, and
                                        // only result 1 finishes the screen.
                                        if (response.getStatus() == 0) {
                                            Log.e("呵呵", response.getData().getResult() + "");
                                            switch (response.getData().getResult()) {
                                                case 1:
                                                    finish();
                                                    break;
                                            }
                                        }
                                    }

                                } catch (com.e.a.d.a_2 e) {
                                    // A failed query is printed and the next tick queries again.
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        break;
                    case "xiaoweiLive":
                        // Same test as the huawei branch: code 200, non-null data and result 0
                        // close the screen.
                        com.c.a.a_2.<OrderResponse>a(ApiUrls.orderStatusUrl).a(this).a("orderNo", getIntent().getStringExtra("orderNo"), new boolean[0]).a(new JsonCallback<OrderResponse>(OrderResponse.class) {
                            @Override
                            public void a(d<OrderResponse> response) {
                                if (response.a() != null && response.a().getCode() == 200 && response.a().getData() != null) {
                                    if (response.a().getData().getResult() == 0) {
                                        finish();
                                    }
                                }
                            }
                        });
                        break;

                }

            }

            @Override
            public void onFinish() {
                // Runs when 30 minutes pass without the timer being cancelled; shows a
                // payment-failed toast and closes.
                ToastUtil.show("支付失败");
                finish();
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        // Must be set before the QR is drawn and before polling starts, since both read shortKey.
        shortKey = getIntent().getStringExtra("shortKey");

        ImageLoader.load(payBj, ApiUrls.payBgImage);
        ImageLoader.load(payBj1, ApiUrls.payBg1Image);
        ImageLoader.load(payPic2, ApiUrls.payPic2Image);
        ImageLoader.load(payPic3, ApiUrls.payPic3Image);


        // huawei and xiaoweiLive encode the bare key; xiaomi encodes the key appended to a store
        // page address and calls initContext(this) before startPayPolling, so its queries come
        // after that call.
        switch (MyApplication.channel) {
            case "huawei":
                payPic1.setImageBitmap(createQrBitmap(shortKey));
                break;
            case "xiaoweiLive":
                payPic1.setImageBitmap(createQrBitmap(shortKey));
                break;
            case "xiaomi":
                com.e.a.b.b_2.initContext(this);
                payPic1.setImageBitmap(createQrBitmap("https://h5.tv.mi.com/store/thirdparty/pricetag/shortkey/" + shortKey));
                break;

        }
        // Focus swaps pay_pic2 between its focused and normal images; pay_pic3 below does the same
        // with its own pair.
        payPic2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ImageLoader.load(payPic2, ApiUrls.payPic2FocusImage);
                } else {
                    ImageLoader.load(payPic2, ApiUrls.payPic2Image);
                }
            }
        });
        payPic3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ImageLoader.load(payPic3, ApiUrls.payPic3FocusImage);
                } else {
                    ImageLoader.load(payPic3, ApiUrls.payPic3Image);
                }
            }
        });
        // Started last, once shortKey and the QR code are in place.
        startPayPolling();

    }

    @OnClick({R.id.pay_pic2, R.id.pay_pic3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_pic2:
                // Hides the confirm layer and keeps waiting while polling continues.
                payCl.setVisibility(View.GONE);
                break;
            case R.id.pay_pic3:
                // Finishing leads to onDestroy, which cancels the timer.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so no status check or failure toast runs for a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the default back handling does not run; while paymentDone is
        // false it shows the confirm layer and focuses pay_pic2, so selecting straight away
        // resumes waiting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!paymentDone) {
                payCl.setVisibility(View.VISIBLE);
                payPic2.requestFocus();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}

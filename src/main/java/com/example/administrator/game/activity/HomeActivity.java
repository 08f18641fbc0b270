/*
 * Binds three item images, each with a detail image, gives each item its own focus listener, then
 * routes clicks: the user and daka items open their screens and the pay item requests an order.
 * createOrder sends MyApplication.userId to ApiUrls.createOrderUrl and, when the reply has code
 * 200 and order data, opens PayActivity with the order's orderNo and shortKey as extras. Every
 * other reply shows the server message.
 */
package com.example.administrator.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.i.d;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.bean.OrderResponse;
import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback2;
import com.example.administrator.game.utile.ToastUtil;

import kotlin.jvm.internal.Ref;

/**
 * Home page: user info, daily check-in and membership purchase. The user-info item has focus at
 * start.
 */
public class HomeActivity extends BaseActivity {

    @BindView(R.id.home_user)
    ImageView homeUser;
    @BindView(R.id.home_user_detail)
    ImageView homeUserDetail;
    @BindView(R.id.home_daka)
    ImageView homeDaka;
    @BindView(R.id.home_daka_detail)
    ImageView homeDakaDetail;
    @BindView(R.id.home_pay)
    ImageView homePay;
    @BindView(R.id.home_pay_detail)
    ImageView homePayDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The user and pay items start with their unfocused images; the daka item gets no image
        // here.
        ImageLoader.load(homeUser, ApiUrls.URL_TOO_LEFT_UN);
        ImageLoader.load(homePay, ApiUrls.URL_QRCODE_UN);
        // Listeners are attached before requestFocus below, so the focus that the user item gains
        // at start already goes through its listener.
        homeUser.setOnFocusChangeListener(new FocusImageListener(homeUser, homeUserDetail));
        // PairFocusListener takes the daka views wrapped in Kotlin Ref.ObjectRef holders, so each
        // element is filled before the listener is built.
        Ref.ObjectRef<ImageView> dakaImage = new Ref.ObjectRef<>();
        dakaImage.element = homeDaka;
        Ref.ObjectRef<ImageView> dakaDetail = new Ref.ObjectRef<>();
        dakaDetail.element = homeDakaDetail;
        homeDaka.setOnFocusChangeListener(new PairFocusListener(dakaImage, dakaDetail));
        // QrFocusImageListener swaps the pay image between URL_QRCODE and URL_QRCODE_UN and shows
        // URL_TOO_LEFT in the detail only while focused.
        homePay.setOnFocusChangeListener(new QrFocusImageListener(homePay, homePayDetail));
        homeUser.requestFocus();
        // Once attached, also out of touch mode (as the other screens do).
        homeUser.post(new Runnable() {
            @Override
            public void run() {
                homeUser.requestFocusFromTouch();
            }
        });
    }

    @OnClick({R.id.home_user, R.id.home_daka, R.id.home_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_user:
                startActivity(new Intent(this, UserInFoActivity.class));
                break;
            case R.id.home_daka:
                startActivity(new Intent(this, DaKaActivity.class));
                break;
            case R.id.home_pay:
                createOrder();
                break;
        }
    }

    /** Asks the server for an order, then shows its payment page. */
    private void createOrder() {
        com.c.a.a_2.<OrderResponse>b(ApiUrls.createOrderUrl).a(this)
                .a("userId", MyApplication.userId, new boolean[0])
                .a(new JsonCallback2<OrderResponse>(this, OrderResponse.class) {
                    @Override
                    public void a(d<OrderResponse> response) {
                        // Both checks must pass: a code-200 reply without data falls to the
                        // message toast, the same as an error code.
                        if (response.a().getCode() == 200 && response.a().getData() != null) {
                            Intent intent = new Intent(HomeActivity.this, PayActivity.class);
                            intent.putExtra("orderNo", response.a().getData().getOrderNo());
                            intent.putExtra("shortKey", response.a().getData().getShortKey());
                            startActivity(intent);
                        } else {
                            ToastUtil.show(response.a().getMessage());
                        }
                    }

                    @Override
                    public void b(d<OrderResponse> response) {
                        // The other callback shows the fixed error toast with argument 2, the same
                        // call the profile save uses.
                        ToastUtil.showError(2);
                    }
                });
    }
}

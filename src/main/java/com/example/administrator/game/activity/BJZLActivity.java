/*
 * Fills the profile form from the "bundle" extra's head, name, age and sex strings, flips sex
 * between two values on click, and on save sends userId, userName, age and gender to
 * ApiUrls.saveUserInfoUrl. A reply with code 200 posts UserInFoEvent(0) on the default EventBus
 * and closes this screen; any other code shows the server's message, and the other callback shows
 * ToastUtil.showError(2).
 */
package com.example.administrator.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.i.d;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.bean.ApiResponse;
import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.event.UserInFoEvent;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback2;
import com.example.administrator.game.utile.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Edit profile: name, age and sex from the "bundle" extra. Saved ones reload the user info page.
 */
public class BJZLActivity extends BaseActivity {

    @BindView(R.id.bjzl_head)
    ImageView bjzlHead;
    @BindView(R.id.bjzl_name)
    EditText bjzlName;
    @BindView(R.id.bjzl_age)
    EditText bjzlAge;
    @BindView(R.id.bjzl_sex)
    TextView bjzlSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bjzl);
        ButterKnife.bind(this);
        // getBundleExtra returns null when the extra is missing, so a start without "bundle" fails
        // on the next line.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ImageLoader.loadRounded(bjzlHead, 5, bundle.getString("head"));
        bjzlName.setText(bundle.getString("name"));
        bjzlAge.setText(bundle.getString("age"));
        bjzlSex.setText(bundle.getString("sex"));
    }

    @OnClick({R.id.bjzl_sex, R.id.bjzl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bjzl_sex:
                // Anything that is not exactly 男, including an empty field, becomes 男; so the
                // first click on an empty field gives 男 and the second gives 女.
                bjzlSex.setText("男".equals(bjzlSex.getText().toString()) ? "女" : "男");
                break;
            case R.id.bjzl_save:
                save();
                break;
        }
    }

    private void save() {
        // Age goes out as the typed text, unchecked, so a non-numeric or empty entry reaches the
        // server as is.
        com.c.a.a_2.<ApiResponse>b(ApiUrls.saveUserInfoUrl).a(this)
                .a("userId", MyApplication.userId, new boolean[0])
                .a("userName", bjzlName.getText().toString(), new boolean[0])
                .a("age", bjzlAge.getText().toString(), new boolean[0])
                .a("gender", bjzlSex.getText().toString(), new boolean[0])
                .a(new JsonCallback2<ApiResponse>(this, ApiResponse.class) {
                    @Override
                    public void a(d<ApiResponse> response) {
                        if (response.a().getCode() == 200) {
                            EventBus.getDefault().post(new UserInFoEvent(0));
                            finish();
                        } else {
                            // On a non-200 code the screen stays open with the entered values, so
                            // the user can correct them and save again.
                            ToastUtil.show(response.a().getMessage());
                        }
                    }

                    @Override
                    public void b(d<ApiResponse> response) {
                        ToastUtil.showError(2);
                    }
                });
    }
}

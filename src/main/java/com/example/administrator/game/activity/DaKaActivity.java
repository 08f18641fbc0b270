/*
 * Shows a screen of five tasks, each with its own images, plus the user's gold coin total, and
 * lets the user claim a task's coins. onCreate calls loadData, which fetches the screen data for
 * the current user into daKaBean. When the reply has code 200, bindViews fills the views and wires
 * the five items. A click on an item calls claimTask, which sends the new status and coin total
 * and, on code 200, calls loadData again so the whole screen is rebuilt. Each failure shows a
 * toast and closes the activity. Focus changes scroll the strip, swap focus images and scale
 * items, and all of this reads the shared daKaBean.
 */
package com.example.administrator.game.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.ResourceIds.DaKaIds;
import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.bean.ApiResponse;
import com.example.administrator.game.bean.DaKaResponse;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback2;
import com.example.administrator.game.utile.ToastUtil;

import java.util.HashMap;

/**
 * Acts as the click and focus listener for the five task items itself, and tells them apart by
 * comparing the view it gets with the cached item views.
 */
public final class DaKaActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Last reply from the info request. It stays null until the first load succeeds, and each
     * reload replaces it. bindViews, claimTask and onFocusChange all read it without a null check.
     */
    private DaKaResponse daKaBean;
    /**
     * Caches views by id. It is created on first use, and the int ids are boxed as keys.
     */
    private HashMap viewCache;

    /**
     * These static helpers let the anonymous callbacks below read and set daKaBean and call the
     * private bindViews and loadData.
     */
    public static final DaKaResponse getDaKaBean(DaKaActivity activity) {
        return activity.daKaBean;
    }

    public static final void setDaKaBean(DaKaActivity activity, DaKaResponse daKaBean) {
        activity.daKaBean = daKaBean;
    }

    public static final void triggerBindViews(DaKaActivity activity) {
        activity.bindViews();
    }

    public static final void triggerLoadData(DaKaActivity activity) {
        activity.loadData();
    }

    // Only a task with status 1 can be claimed; the claim sets it to status 2 and adds its coins.
    private final void claimTask(int index) {
        clickCount++;
        // The index comes from onClick and is 0 to 4, so the task list must hold at least that
        // many entries.
        if (this.daKaBean.getData().getInfo().getTaskList().get(index).getStatus() != 1) {
            return;
        }
        // The claim request is built on dakaTaskUrl and carries the keys userId, taskId, status 2
        // and goldCoin.
        com.c.a.j.b_2 request = (com.c.a.j.b_2) ((com.c.a.j.b_2) com.c.a.a_2.b(ApiUrls.dakaTaskUrl)
                .a(this)).a("userId", MyApplication.userId, new boolean[0]);
        com.c.a.j.b_2 taskRequest = (com.c.a.j.b_2) ((com.c.a.j.b_2) request.a("taskId",
                this.daKaBean.getData().getInfo().getTaskList().get(index).getId(),
                new boolean[0])).a("status", 2, new boolean[0]);
        // The goldCoin sent is the new total and not the task's reward. For example, a balance of
        // 120 and a task worth 30 sends 150.
        int goldCoin = this.daKaBean.getData().getGoldCoin();
        ((com.c.a.j.b_2) taskRequest.a("goldCoin",
                goldCoin + this.daKaBean.getData().getInfo().getTaskList().get(index).getGoldCoin(),
                new boolean[0]))
                .a(new JsonCallback2<ApiResponse>(this, ApiResponse.class) {
            // Code 200 reloads the screen, so the new status image and coin total appear. Any
            // other code shows the server message and then closes the screen.
            @Override
            public void a(com.c.a.i.d<ApiResponse> response) {
                if ((response != null ? response.a() : null) != null) {
                    if (response.a().getCode() == 200) {
                        DaKaActivity.triggerLoadData(DaKaActivity.this);
                        return;
                    }
                    ToastUtil.show(response.a().getMessage());
                } else {
                    ToastUtil.showError(1);
                }
                DaKaActivity.this.finish();
            }

            // When the request itself fails, error 2 is shown and the activity finishes.
            @Override
            public void b(com.c.a.i.d<ApiResponse> response) {
                ToastUtil.showError(2);
                DaKaActivity.this.finish();
            }
        });
    }

    /**
     * Runs once from onCreate and again after each successful claim.
     */
    private final void loadData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            String.valueOf(bundle.getInt("id"));
        }
        // Asks dakaInfoUrl for this user's data, and the reply is parsed as DaKaResponse.
        com.c.a.a_2.<DaKaResponse>a(ApiUrls.dakaInfoUrl).a(this)
                .a("userId", MyApplication.userId, new boolean[0])
                .a(new JsonCallback2<DaKaResponse>(this, DaKaResponse.class) {
            @Override
            public void a(com.c.a.i.d<DaKaResponse> response) {
                DaKaResponse body = null;
                // The body is non-null past this check, so setDaKaBean never stores null here and
                // getCode is safe on it.
                if ((response != null ? response.a() : null) != null) {
                    DaKaActivity activity = DaKaActivity.this;
                    if (response != null) {
                        body = response.a();
                    }
                    DaKaActivity.setDaKaBean(activity, body);
                    // daKaBean is stored before the code check, so a reply with any code replaces
                    // the old data even when the screen then closes.
                    if (DaKaActivity.getDaKaBean(DaKaActivity.this).getCode() == 200) {
                        DaKaActivity.triggerBindViews(DaKaActivity.this);
                        return;
                    }
                    ToastUtil.show(DaKaActivity.getDaKaBean(DaKaActivity.this).getMessage());
                } else {
                    ToastUtil.showError(1);
                }
                DaKaActivity.this.finish();
            }

            @Override
            public void b(com.c.a.i.d<DaKaResponse> response) {
                ToastUtil.showError(2);
                DaKaActivity.this.finish();
            }
        });
    }

    /**
     * Needs daKaBean to hold data with at least five tasks, because indexes 0 to 4 are read
     * without bounds checks. Listeners are set only here, so clicks and focus changes can reach
     * daKaBean only after a successful load.
     */
    private final void bindViews() {
        View.OnFocusChangeListener focusListener = this;
        ((ConstraintLayout) getCachedView(DaKaIds.daka_cl1)).setOnFocusChangeListener(focusListener);
        ((ConstraintLayout) getCachedView(DaKaIds.daka_cl2)).setOnFocusChangeListener(focusListener);
        ((ConstraintLayout) getCachedView(DaKaIds.daka_cl3)).setOnFocusChangeListener(focusListener);
        ((ConstraintLayout) getCachedView(DaKaIds.daka_cl4)).setOnFocusChangeListener(focusListener);
        ((ConstraintLayout) getCachedView(DaKaIds.daka_cl5)).setOnFocusChangeListener(focusListener);
        View.OnClickListener clickListener = this;
        ((ConstraintLayout) getCachedView(DaKaIds.daka_cl1)).setOnClickListener(clickListener);
        ((ConstraintLayout) getCachedView(DaKaIds.daka_cl2)).setOnClickListener(clickListener);
        ((ConstraintLayout) getCachedView(DaKaIds.daka_cl3)).setOnClickListener(clickListener);
        ((ConstraintLayout) getCachedView(DaKaIds.daka_cl4)).setOnClickListener(clickListener);
        ((ConstraintLayout) getCachedView(DaKaIds.daka_cl5)).setOnClickListener(clickListener);

        // Shows the gold coin balance from the reply, which is the same value claimTask adds a
        // task's reward to.
        TextView goldCoinView = (TextView) getCachedView(DaKaIds.daka_jinbi);
        goldCoinView.setText(String.valueOf(this.daKaBean.getData().getGoldCoin()));

        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_bj),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getBgImage());

        // Status images of the five tasks
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic12),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(0).getStatusImage());
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic22),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(1).getStatusImage());
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic32),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(2).getStatusImage());
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic42),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(3).getStatusImage());
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic52),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(4).getStatusImage());

        // Each task has a base image, a status image and a focus image. The focus image of items 2
        // to 5 is loaded only when that item gains focus.
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic11),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(0).getImage());
        // The first task starts focused, so its focus image is shown right away
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic13),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(0).getImageFocus());
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic21),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(1).getImage());
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic31),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(2).getImage());
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic41),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(3).getImage());
        ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic51),
                ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(4).getImage());

        // After 200 ms, focus moves to the first item, which fires onFocusChange for it. A reload
        // after a claim also runs this, so focus goes back to the first item.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ConstraintLayout) DaKaActivity.this.getCachedView(DaKaIds.daka_cl1)).requestFocus();
                ((ConstraintLayout) DaKaActivity.this.getCachedView(DaKaIds.daka_cl1)).requestFocusFromTouch();
            }
        }, 200L);
    }

    /**
     * On a miss it calls findViewById and stores the result. If that result is null, the next call
     * misses again and searches again.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        int index;
        // Maps the clicked item to a task index from 0 to 4. A view that is none of the five items
        // is ignored.
        if (view == (ConstraintLayout) getCachedView(DaKaIds.daka_cl1)) {
            index = 0;
        } else if (view == (ConstraintLayout) getCachedView(DaKaIds.daka_cl2)) {
            index = 1;
        } else if (view == (ConstraintLayout) getCachedView(DaKaIds.daka_cl3)) {
            index = 2;
        } else if (view == (ConstraintLayout) getCachedView(DaKaIds.daka_cl4)) {
            index = 3;
        } else {
            if (view != (ConstraintLayout) getCachedView(DaKaIds.daka_cl5)) {
                return;
            }
            index = 4;
        }
        claimTask(index);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_daka);
        loadData();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The first two items scroll the strip to its start, and items 4 and 5 scroll it toward
        // its end. Each item loads its focus image on focus and clears it on blur.
        if (view == (ConstraintLayout) getCachedView(DaKaIds.daka_cl1)) {
            ((HorizontalScrollView) getCachedView(DaKaIds.daka_hsv)).smoothScrollTo(0, 0);
            if (!hasFocus) {
                ((ImageView) getCachedView(DaKaIds.daka_pic13)).setImageBitmap(null);
            } else {
                ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic13),
                        ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(0).getImageFocus());
            }
        } else if (view == (ConstraintLayout) getCachedView(DaKaIds.daka_cl2)) {
            ((HorizontalScrollView) getCachedView(DaKaIds.daka_hsv)).smoothScrollTo(0, 0);
            View childAt = ((HorizontalScrollView) getCachedView(DaKaIds.daka_hsv)).getChildAt(0);
            childAt.getWidth();
            if (!hasFocus) {
                ((ImageView) getCachedView(DaKaIds.daka_pic23)).setImageBitmap(null);
            } else {
                ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic23),
                        ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(1).getImageFocus());
            }
        } else if (view == (ConstraintLayout) getCachedView(DaKaIds.daka_cl3)) {
            // The third item does not move the strip and keeps its current scroll position.
            if (!hasFocus) {
                ((ImageView) getCachedView(DaKaIds.daka_pic33)).setImageBitmap(null);
            } else {
                ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic33),
                        ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(2).getImageFocus());
            }
        } else if (view == (ConstraintLayout) getCachedView(DaKaIds.daka_cl4)) {
            ((HorizontalScrollView) getCachedView(DaKaIds.daka_hsv)).smoothScrollTo(1000, 0);
            if (!hasFocus) {
                ((ImageView) getCachedView(DaKaIds.daka_pic43)).setImageBitmap(null);
            } else {
                ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic43),
                        ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(3).getImageFocus());
            }
        } else if (view == (ConstraintLayout) getCachedView(DaKaIds.daka_cl5)) {
            ((HorizontalScrollView) getCachedView(DaKaIds.daka_hsv)).smoothScrollTo(1000, 0);
            // The last item uses the same pattern with task index 4 and the image view daka_pic53.
            if (!hasFocus) {
                ((ImageView) getCachedView(DaKaIds.daka_pic53)).setImageBitmap(null);
            } else {
                ImageLoader.load((ImageView) getCachedView(DaKaIds.daka_pic53),
                        ApiUrls.imageBaseUrl + this.daKaBean.getData().getInfo().getTaskList().get(4).getImageFocus());
            }
        }

        // Enlarge the focused item, restore the size of the others
        (hasFocus
                ? ViewCompat.animate(view).scaleX(1.17F).scaleY(1.17F)
                : ViewCompat.animate(view).scaleX(1.0F).scaleY(1.0F)).alpha(1.0F).start();
    }
}

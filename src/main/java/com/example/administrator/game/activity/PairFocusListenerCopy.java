package com.example.administrator.game.activity;

import android.view.View;
import android.widget.ImageView;

import b.c.a.f;

import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.utile.ImageLoader;

final class PairFocusListenerCopy implements View.OnFocusChangeListener {
    final f.c val$firstHolder;
    final f.c val$secondHolder;

    PairFocusListenerCopy(f.c firstHolder, f.c secondHolder) {
        this.val$firstHolder = firstHolder;
        this.val$secondHolder = secondHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ImageLoader.load((ImageView) this.val$firstHolder.a, ApiUrls.itemFocusImage);
            ImageLoader.load((ImageView) this.val$secondHolder.a, ApiUrls.focusImage);
            return;
        }
        ((ImageView) this.val$firstHolder.a).setImageBitmap(null);
        ((ImageView) this.val$secondHolder.a).setImageBitmap(null);
    }
}

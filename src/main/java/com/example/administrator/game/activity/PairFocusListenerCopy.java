package com.example.administrator.game.activity;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref;

import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.utile.ImageLoader;

final class PairFocusListenerCopy implements View.OnFocusChangeListener {
    final Ref.ObjectRef val$firstHolder;
    final Ref.ObjectRef val$secondHolder;

    PairFocusListenerCopy(Ref.ObjectRef firstHolder, Ref.ObjectRef secondHolder) {
        this.val$firstHolder = firstHolder;
        this.val$secondHolder = secondHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ImageLoader.load((ImageView) this.val$firstHolder.element, ApiUrls.itemFocusImage);
            ImageLoader.load((ImageView) this.val$secondHolder.element, ApiUrls.focusImage);
            return;
        }
        ((ImageView) this.val$firstHolder.element).setImageBitmap(null);
        ((ImageView) this.val$secondHolder.element).setImageBitmap(null);
    }
}

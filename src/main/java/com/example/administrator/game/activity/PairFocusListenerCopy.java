/*
 * Puts a pair of focus highlight images on the views in two Kotlin reference holders while the
 * watched view has focus, and empties both views once focus leaves.
 */
package com.example.administrator.game.activity;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref;

import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.utile.ImageLoader;

final class PairFocusListenerCopy implements View.OnFocusChangeListener {
    final Ref.ObjectRef<ImageView> firstHolder;
    final Ref.ObjectRef<ImageView> secondHolder;

    PairFocusListenerCopy(Ref.ObjectRef<ImageView> firstHolder, Ref.ObjectRef<ImageView> secondHolder) {
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ImageLoader.load(this.firstHolder.element, ApiUrls.itemFocusImage);
            ImageLoader.load(this.secondHolder.element, ApiUrls.focusImage);
            return;
        }
        // Losing focus sets a null bitmap instead of loading an unfocused image, so no highlight
        // is left on either view.
        this.firstHolder.element.setImageBitmap(null);
        this.secondHolder.element.setImageBitmap(null);
    }
}

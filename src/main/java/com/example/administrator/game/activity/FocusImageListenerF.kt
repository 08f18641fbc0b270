/*
 * Shows or hides a detail image beside a focus image as focus changes. Both images come from
 * ApiUrls addresses passed to ImageLoader.load.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView
import com.example.administrator.game.config.ApiUrls

internal class FocusImageListenerF(private val imageFocus: ImageView, private val imageDetail: ImageView) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            com.example.administrator.game.utile.ImageLoader.load(imageFocus, ApiUrls.URL_ITEM_FOCUS)
            com.example.administrator.game.utile.ImageLoader.load(imageDetail, ApiUrls.URL_TOO_LEFT)

        } else {
            // Losing focus loads the unfocused image into imageFocus and clears imageDetail with a
            // null bitmap.
            com.example.administrator.game.utile.ImageLoader.load(imageFocus, ApiUrls.URL_TOO_LEFT_UN)
            imageDetail.setImageBitmap(null)
        }
    }
}

/*
 * Switches two ImageViews between a focused and an unfocused look as focus moves. Gaining focus
 * loads the URL_ITEM_FOCUS and URL_TOO_LEFT images through ImageLoader.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView
import com.example.administrator.game.config.ApiUrls

internal class FocusImageListenerD(private val imageFocus: ImageView, private val imageDetail: ImageView) :
    View.OnFocusChangeListener {

    /**
     * Only hasFocus is read and v is ignored, so one instance can serve several views sharing
     * these two images.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            com.example.administrator.game.utile.ImageLoader.load(imageFocus, ApiUrls.URL_ITEM_FOCUS)
            com.example.administrator.game.utile.ImageLoader.load(imageDetail, ApiUrls.URL_TOO_LEFT)
        } else {
            com.example.administrator.game.utile.ImageLoader.load(imageFocus, ApiUrls.URL_TOO_LEFT_UN)
            imageDetail.setImageBitmap(null)
        }
    }
}

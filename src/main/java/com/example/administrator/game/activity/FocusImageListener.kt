/*
 * Reacts to focus changes by swapping pictures in two ImageViews. On focus gain it loads a focus
 * image into imageFocus and a detail image into imageDetail; on loss it loads the unfocused image
 * and empties imageDetail.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView
import com.example.administrator.game.config.ApiUrls

internal class FocusImageListener(
    private val imageFocus: ImageView,
    private val imageDetail: ImageView
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            com.example.administrator.game.utile.ImageLoader.load(imageFocus, ApiUrls.URL_ITEM_FOCUS)
            com.example.administrator.game.utile.ImageLoader.load(imageDetail, ApiUrls.URL_TOO_LEFT)

        } else {
            com.example.administrator.game.utile.ImageLoader.load(imageFocus, ApiUrls.URL_TOO_LEFT_UN)
            // Setting a null bitmap leaves the detail view blank until focus returns.
            imageDetail.setImageBitmap(null)
        }
    }
}

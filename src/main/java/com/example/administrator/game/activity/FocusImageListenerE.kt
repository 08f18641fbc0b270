/*
 * Updates a pair of ImageViews from ApiUrls images whenever the view it listens on gains or loses
 * focus.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView
import com.example.administrator.game.config.ApiUrls

internal class FocusImageListenerE(private val imageFocus: ImageView, private val imageDetail: ImageView) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            com.example.administrator.game.utile.ImageLoader.load(imageFocus, ApiUrls.URL_ITEM_FOCUS)
            com.example.administrator.game.utile.ImageLoader.load(imageDetail, ApiUrls.URL_TOO_LEFT)

        } else {
            // When focus leaves, imageFocus gets the URL_TOO_LEFT_UN image and imageDetail is
            // emptied rather than given another picture, so the detail view shows nothing while
            // the view is unfocused.
            com.example.administrator.game.utile.ImageLoader.load(imageFocus, ApiUrls.URL_TOO_LEFT_UN)
            imageDetail.setImageBitmap(null)
        }
    }
}

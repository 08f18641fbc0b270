/*
 * Swaps a QR-code image between its URL_QRCODE and URL_QRCODE_UN forms on focus change. It also
 * loads a URL_TOO_LEFT detail image on gain and clears it on loss.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView
import com.example.administrator.game.config.ApiUrls

internal class QrFocusImageListener(private val imageFocus: ImageView, private val imageDetail: ImageView) :
    View.OnFocusChangeListener {

    /**
     * Each event fully resets both views, so repeated events with the same flag leave the same
     * result.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            com.example.administrator.game.utile.ImageLoader.load(imageFocus, ApiUrls.URL_QRCODE)
            com.example.administrator.game.utile.ImageLoader.load(imageDetail, ApiUrls.URL_TOO_LEFT)

        } else {
            com.example.administrator.game.utile.ImageLoader.load(imageFocus, ApiUrls.URL_QRCODE_UN)
            imageDetail.setImageBitmap(null)
        }
    }
}

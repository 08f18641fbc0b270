/*
 * Converts dp to pixels using the display density read through the application context.
 */
package com.example.administrator.game.utile;

import com.example.administrator.game.MyApplication;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (dp2px(dp) + 0.5F);
    }

    public static float dp2px(float dp) {
        return dp * MyApplication.getContext().getResources().getDisplayMetrics().density;
    }
}

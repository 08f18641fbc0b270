/*
 * Shows short toasts through the application context; showError adds the numeric code in
 * parentheses to a fixed failure message.
 */
package com.example.administrator.game.utile;

import android.widget.Toast;

import com.example.administrator.game.MyApplication;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** A failed load: 1 an empty answer, 2 no answer. */
    public static void showError(int code) {
        show("数据加载失败，请稍后重试（" + code + "）");
    }
}

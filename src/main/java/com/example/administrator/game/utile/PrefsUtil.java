/*
 * Reads and writes private SharedPreferences files named by the caller. Each call opens the file
 * again through the application context, so callers need hold no preferences object of their own.
 */
package com.example.administrator.game.utile;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.game.MyApplication;

/** SharedPreferences by file name and key. */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    private static SharedPreferences prefs(String name) {
        return MyApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String name, String key, String defValue) {
        return prefs(name).getString(key, defValue);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    public static void putString(String name, String key, String value) {
        // apply() commits to memory at once, so a following read sees the value, while the write
        // to disk happens later.
        prefs(name).edit().putString(key, value).apply();
    }

    /** A Boolean is stored as a boolean, anything else as its text. */
    public static void put(String name, String key, Object value) {
        if (value instanceof Boolean) {
            prefs(name).edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // String.valueOf turns null into the text "null", so put with a null value stores that
            // text rather than removing the key.
            putString(name, key, String.valueOf(value));
        }
    }
}

package com.example.administrator.game.utile;

import android.util.Log;

import com.c.a.i.d;

/** Reads the answer's JSON body as T; a body that can't be read counts as a failure. */
public abstract class JsonCallback<T> extends com.c.a.c.b_2<T> {
    private final Class<T> type;

    public JsonCallback(Class<T> type) {
        this.type = type;
    }

    @Override
    public T parse(String body) {
        return JsonUtil.fromJson(body, type);
    }

    @Override
    public void b(d<T> response) {
        Log.w("JsonCallback", "request failed: " + type.getSimpleName());
    }
}

package com.example.administrator.game.utile;

import android.app.ProgressDialog;
import android.content.Context;

/** A JsonCallback for a screen's own loads: shows a loading dialog there while the request runs. */
public abstract class JsonCallback2<T> extends JsonCallback<T> {
    private final Context context;
    private ProgressDialog dialog;

    public JsonCallback2(Context context, Class<T> type) {
        super(type);
        this.context = context;
    }

    @Override
    public void onStart() {
        dialog = ProgressDialog.show(context, null, "加载中…");
    }

    @Override
    public void onDone() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

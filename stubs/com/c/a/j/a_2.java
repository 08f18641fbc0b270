package com.c.a.j;

import android.os.Handler;
import android.os.Looper;

import com.c.a.i.d;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the HTTP client's request (outside code that can't be had here): {@code a(tag)},
 * {@code a(key, value, isReplace...)} add to it, {@code a(callback)} sends it with OkHttp off the
 * main thread and calls back on the main thread. No connection, an HTTP error or a body that the
 * callback can't read is a failure.
 */
public class a_2<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final String method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public a_2(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public a_2<T> a(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2<T> a(String key, String value, boolean... isReplace) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public a_2<T> a(String key, int value, boolean... isReplace) {
        return a(key, String.valueOf(value), isReplace);
    }

    public void a(final com.c.a.c.b_2<T> callback) {
        callback.onStart();
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            deliver(callback, null);
            return;
        }
        Request.Builder request = new Request.Builder().tag(tag);
        if ("POST".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            request.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            request.url(query.build());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T body = null;
                try (ResponseBody responseBody = response.body()) {
                    if (response.isSuccessful() && responseBody != null) {
                        body = callback.parse(responseBody.string());
                    }
                } catch (Exception e) {
                    body = null;
                }
                deliver(callback, body);
            }
        });
    }

    private static <T> void deliver(final com.c.a.c.b_2<T> callback, final T body) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (body != null) {
                    callback.a(new d<>(body));
                } else {
                    callback.b(new d<T>(null));
                }
                callback.onDone();
            }
        });
    }
}

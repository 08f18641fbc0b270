package com.c.a.c;

import com.c.a.i.d;

/**
 * Stand-in for the HTTP client's callback. {@code parse} turns the body into T on the network
 * thread; {@code a} (success) or {@code b} (failure) then runs on the main thread, between
 * {@code onStart} and {@code onDone}.
 */
public abstract class b_2<T> {

    public void onStart() {
    }

    public abstract T parse(String body) throws Exception;

    public abstract void a(d<T> response);

    public void b(d<T> response) {
    }

    public void onDone() {
    }
}

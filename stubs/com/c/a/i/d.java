package com.c.a.i;

/** Stand-in for the HTTP client's response: {@code a()} is the parsed body (null on failure). */
public class d<T> {
    private final T body;

    public d(T body) {
        this.body = body;
    }

    public T a() {
        return body;
    }
}

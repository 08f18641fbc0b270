package com.c.a.j;

/** Stand-in for the HTTP client's POST request: the parameters go out as a form body. */
public class b_2<T> extends a_2<T> {

    public b_2(String url) {
        super(url, "POST");
    }
}

package com.c.a;

/**
 * Stand-in for the app's HTTP client (outside code that can't be had here), entry point: {@code a}
 * builds a GET request, {@code b} a POST request. Requests are sent for real, see {@link com.c.a.j.a_2}.
 */
public final class a_2 {

    private a_2() {
    }

    public static <T> com.c.a.j.a_2<T> a(String url) {
        return new com.c.a.j.a_2<>(url, "GET");
    }

    public static <T> com.c.a.j.b_2<T> b(String url) {
        return new com.c.a.j.b_2<>(url);
    }
}

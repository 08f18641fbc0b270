package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the statistics SDK (a service that can't be had here). It keeps what it is told
 * (consent, start, the pages recorded) and sends nothing.
 */
public final class w {
    public static boolean consent;
    public static boolean started;
    public static final List<String> pages = new ArrayList<>();

    private w() {
    }

    /** The user's consent to statistics. */
    public static void a(Context context, boolean agreed) {
        consent = agreed;
    }

    /** Starts statistics; only after consent. */
    public static void a(Context context) {
        started = consent;
    }

    /** Records a page view. */
    public static void a(Context context, String page) {
        pages.add(page);
    }
}

package com.e.a.b;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Xiaomi payment SDK (a billing service, not rebuilt here). Every order is unpaid
 * unless a test's own call to {@link #markPaid} says otherwise; a query before
 * {@link #initContext} throws.
 */
public final class b_2 {
    private static Context context;
    private static final Set<String> paid = new HashSet<>();

    private b_2() {
    }

    public static void initContext(Context c) {
        context = c;
    }

    /** Answers {"status":0,"data":{"result":1}} for a paid shortKey, result 0 otherwise. */
    public static synchronized String queryPayResult(int type, String shortKey, boolean sandbox)
            throws com.e.a.d.a_2 {
        if (context == null) {
            throw new com.e.a.d.a_2("initContext was not called");
        }
        return "{\"status\":0,\"data\":{\"result\":" + (paid.contains(shortKey) ? 1 : 0) + "}}";
    }

    /** For tests only. */
    public static synchronized void markPaid(String shortKey) {
        paid.add(shortKey);
    }
}

package com.e.a.d;

/** Stand-in for the Xiaomi payment SDK's exception. */
public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}

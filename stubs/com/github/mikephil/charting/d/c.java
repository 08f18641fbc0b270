package com.github.mikephil.charting.d;

/** Stand-in for the chart library's bar entry: x position and y value. */
public class c {
    private final float x;
    private final float y;

    public c(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

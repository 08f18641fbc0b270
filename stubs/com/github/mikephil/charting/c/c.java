package com.github.mikephil.charting.c;

/** Stand-in for the chart library's description label: {@code b} turns it on or off. */
public class c {
    private boolean enabled = true;

    public void b(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

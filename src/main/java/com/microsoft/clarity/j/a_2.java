package com.microsoft.clarity.j;

public abstract class a_2 {
    /**
     * Passes fraction, start and stop through unchanged, in that order.
     */
    public static int a(float fraction, int start, int stop) {
        return androidx.compose.animation.a_2.b(fraction, start, stop);
    }
}

package com.microsoft.clarity.j;

public abstract class a_2 {
    /**
     * The int fraction of the way from start to stop (Compose's lerp, which the shrinker had inlined here).
     */
    public static int a(float fraction, int start, int stop) {
        return androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction);
    }
}

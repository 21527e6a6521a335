package io.sentry.android.core;

import android.util.Log;

/**
 * The shrinker's shared logging helper, placed in Sentry's package: b logs an error under a tag.
 */
public final class i0_2 {
    private i0_2() {}

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}

// Plain stand-in for Fabric's Crashlytics (com.crashlytics.android), which no package registry serves. It holds only
// the member the app calls: a caught exception is written to the log instead of being sent.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private Crashlytics() {
    }

    /** Records a caught, non-fatal exception. */
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal", throwable);
    }
}

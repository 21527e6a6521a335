// Plain stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which no package registry serves.
// It holds only the members the app calls and does no tracking: nothing is recorded or sent.
package io.adtrace.sdk;

import android.content.Context;

public final class AdTrace {
    private static AdTraceConfig config;

    private AdTrace() {}

    public static void onCreate(AdTraceConfig adTraceConfig) {
        config = adTraceConfig;
    }

    public static void onResume() {}

    public static void onPause() {}

    public static void setPushToken(String token, Context context) {}

    /** Records nothing. */
    public static void trackEvent(AdTraceEvent event) {}

    /** The configuration given to onCreate, or null before it. */
    public static AdTraceConfig getConfig() {
        return config;
    }
}

// Plain stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which no package registry serves.
// It holds only the members the app calls and does no tracking: nothing is recorded or sent.
package io.adtrace.sdk;

import android.content.Context;
import android.util.Log;

public final class AdTraceFactory {
    private static final ILogger LOGGER = new ILogger() {
        @Override
        public void debug(String message, Object... parameters) {
            Log.d("AdTrace", String.format(message, parameters));
        }

        @Override
        public void warn(String message, Object... parameters) {
            Log.w("AdTrace", String.format(message, parameters));
        }

        @Override
        public void error(String message, Object... parameters) {
            Log.e("AdTrace", String.format(message, parameters));
        }
    };

    private AdTraceFactory() {}

    public static ILogger getLogger() {
        return LOGGER;
    }

    /** Resets the SDK: drops the configuration that AdTrace.onCreate kept. */
    public static void teardown(Context context) {
        AdTrace.onCreate(null);
    }
}

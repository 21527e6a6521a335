// Plain stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which no package registry serves.
// It holds only the members the app calls and does no tracking: nothing is recorded or sent.
package io.adtrace.sdk;

import android.content.Context;

public final class Util {
    private Util() {}

    /** The SDK keeps no files here, so there is never a stored object to read. */
    public static <T> T readObject(Context context, String filename, String objectName, Class<T> type) {
        return null;
    }
}

// Plain stand-in for the Clarity session-recording SDK (com.microsoft.clarity), which no package registry
// here serves. It holds only the members the app calls and records nothing.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private Clarity() {}

    /** Records nothing; answers that the SDK did not start. */
    public static boolean initialize(Context context, ClarityConfig config) {
        return false;
    }
}

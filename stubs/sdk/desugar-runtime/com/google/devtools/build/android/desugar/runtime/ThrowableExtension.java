// Plain stand-in for the Android desugar runtime's ThrowableExtension
// (com.google.devtools.build.android.desugar.runtime), which the Android build tools bundle into an app and no
// package registry serves. Only the member the app calls: on this JVM a throwable prints its own stack trace.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}

// Plain stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which no package registry serves.
// It holds only the members the app calls and does no tracking: nothing is recorded or sent.
package io.adtrace.sdk;

public interface ILogger {
    void debug(String message, Object... parameters);

    void warn(String message, Object... parameters);

    void error(String message, Object... parameters);
}

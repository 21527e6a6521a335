/*
 * Sends each message to Android's logcat under the tag fixed at construction, which LoggerFactory
 * sets to the owner's simple class name. Most calls turn their argument into text and choose a
 * priority. The two-argument warn and error calls also pass a Throwable, so the platform prints a
 * stack trace beside the message. The flag-taking helpers log only in the case they name, and none
 * of them throw or stop the caller.
 */
package com.lorvotro.mobile.log;

import android.util.Log;

/** Logging facade of the older screens: writes to logcat under the owner's class name. */
public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    /**
     * String.valueOf turns a null message into the text "null", so a null never fails a call.
     */
    private static String text(Object message) {
        return String.valueOf(message);
    }

    /**
     * A non-Throwable detail is wrapped in a new Throwable whose message is the detail's text. The
     * trace printed then points here rather than at the caller.
     */
    private static Throwable cause(Object detail) {
        return detail instanceof Throwable ? (Throwable) detail : new Throwable(String.valueOf(detail));
    }

    public void log(Object message) { Log.i(tag, text(message)); }
    /**
     * The message and the detail are joined by one space; for example log("id", 5) writes "id 5"
     * at info level with no stack trace.
     */
    public void log(String message, Object detail) { Log.i(tag, message + " " + detail); }
    public void d(Object message) { Log.d(tag, text(message)); }
    public void debug(Object message) { Log.d(tag, text(message)); }
    public void info(Object message) { Log.i(tag, text(message)); }
    public void info(String message, Object detail) { Log.i(tag, message + " " + detail); }
    public void warn(Object message) { Log.w(tag, text(message)); }
    public void warn(String message, Object detail) { Log.w(tag, message, cause(detail)); }
    public void e(Object message) { Log.e(tag, text(message)); }
    public void error(Object message) { Log.e(tag, text(message)); }
    public void error(String message, Object detail) { Log.e(tag, message, cause(detail)); }
    public void fatal(Object message) { Log.wtf(tag, text(message)); }

    public void debugState(boolean state) { Log.d(tag, "state: " + state); }
    /**
     * Writes only when the state is true; a false state logs nothing.
     */
    public void warnState(boolean state) { if (state) Log.w(tag, "unexpected state"); }
    public void logEmpty(boolean empty) { if (empty) Log.w(tag, "empty value"); }
    public void logEmpty(String message, boolean empty) { if (empty) Log.w(tag, message); }
    /**
     * Only logs an error on a failed condition and goes on, so the caller's code after it still
     * runs.
     */
    public void assertTrue(boolean condition) { if (!condition) Log.e(tag, "assertion failed"); }
    public void assertTrue(String message, boolean condition) { if (!condition) Log.e(tag, "assertion failed: " + message); }
    public void check(boolean condition) { assertTrue(condition); }
    public void logItem(Object item) { Log.d(tag, text(item)); }
    public void logHttpError(Object response) { Log.w(tag, "http error: " + response); }
    public void logNetworkError(boolean timeout) { Log.w(tag, timeout ? "network timeout" : "network error"); }
}

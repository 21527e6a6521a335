/*
 * Uncaught-exception handler that logs the dying thread's name and the throwable's message as an
 * error.
 */
package app.tasks3;

import io.adtrace.sdk.AdTraceFactory;

public final class ThreadCrashLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        AdTraceFactory.getLogger().error("Thread [%s] with error [%s]", thread.getName(), throwable.getMessage());
    }
}

/*
 * Thread-pool rejection handler that only logs the rejected runnable and the given name, so
 * rejected work is dropped instead of raising an exception.
 */
package app.tasks3;

import io.adtrace.sdk.AdTraceFactory;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoggingRejectionHandler implements RejectedExecutionHandler {
    public final int type;
    public final String name;

    public LoggingRejectionHandler(String name, int type) {
        this.type = type;
        this.name = name;
    }

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        String threadName = this.name;
        // Both branches log the same message, so type does not change the output.
        switch (this.type) {
            case 0:
                AdTraceFactory.getLogger().warn("Runnable [%s] rejected from [%s] ", r.toString(), threadName);
                return;
            default:
                AdTraceFactory.getLogger().warn("Runnable [%s] rejected from [%s] ", r.toString(), threadName);
                return;
        }
    }
}

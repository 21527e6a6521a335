/*
 * Runnable that either delays a submission to a scheduler or hands a URI and a delay to an
 * activity handler; kind records which constructor built it.
 */
package app.tasks3;

import android.net.Uri;

import io.adtrace.sdk.ActivityHandler;
import io.adtrace.sdk.AdTraceFactory;
import io.adtrace.sdk.scheduler.SingleThreadCachedScheduler;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final long delayMillis;

    public DelayedTask(ActivityHandler owner, Uri uri, long delay) {
        this.kind = 1;
        this.target = owner;
        this.data = uri;
        this.delayMillis = delay;
    }

    public DelayedTask(SingleThreadCachedScheduler scheduler, long delay, Runnable runnable) {
        this.kind = 0;
        this.target = scheduler;
        this.delayMillis = delay;
        this.data = runnable;
    }

    @Override
    public final void run() {
        int k = this.kind;
        long delay = this.delayMillis;
        Object payload = this.data;
        Object target = this.target;

        // Kind 0 sleeps on the current thread for delayMillis, then submits the stored runnable.
        // An interruption is only logged, so the submit happens early rather than being skipped.
        switch (k) {
            case 0:
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException stop) {
                    AdTraceFactory.getLogger().warn("Sleep delay exception: %s", stop.getMessage());
                }
                SingleThreadCachedScheduler schedulerTarget = (SingleThreadCachedScheduler) target;
                schedulerTarget.submit((Runnable) payload);
                return;

            // Kind 1 does not sleep here; the delay is passed through to readOpenUrlI together
            // with the URI.
            default:
                ActivityHandler activityTarget = (ActivityHandler) target;
                activityTarget.readOpenUrlI((Uri) payload, delay);
                return;
        }
    }
}

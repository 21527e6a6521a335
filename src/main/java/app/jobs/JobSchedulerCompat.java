/*
 * Thin static wrappers: one scopes a JobScheduler to a fixed namespace, the other adds a visible
 * line's bounds to a cursor-anchor builder.
 */
package app.jobs;

import android.app.job.JobScheduler;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class JobSchedulerCompat {
    public static JobScheduler withClarityNamespace(JobScheduler js) { return js.forNamespace("com.microsoft.clarity"); }
    public static void addVisibleLines(CursorAnchorInfo.Builder b, float l, float t, float r, float bo) { b.addVisibleLineBounds(l, t, r, bo); }
}

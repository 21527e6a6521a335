/*
 * Static helpers that set and read boolean flags in a PersistableBundle under fixed keys, plus two
 * wrappers that order accessibility traversal around a view.
 */
package app.jobs;

import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class JobBundleCompat {
    public static void setClarityFallback(PersistableBundle b) { b.putBoolean("clarity_is_fallback", true); }
    /**
     * getBoolean returns false when the key is absent, so a bundle that was never marked reads as
     * not a fallback.
     */
    public static boolean isClarityFallback(PersistableBundle b) { return b.getBoolean("clarity_is_fallback"); }
    public static void setExtraLongLived(PersistableBundle b, boolean v) { b.putBoolean("extraLongLived", v); }
    public static boolean isExtraLongLived(PersistableBundle b) { return b.getBoolean("extraLongLived"); }
    public static void setPeriodic(PersistableBundle b, boolean v) { b.putBoolean("EXTRA_IS_PERIODIC", v); }
    public static void setTraversalAfter(View v, AccessibilityNodeInfo info) { info.setTraversalAfter(v); }
    public static void setTraversalBefore(View v, AccessibilityNodeInfo info) { info.setTraversalBefore(v); }
}

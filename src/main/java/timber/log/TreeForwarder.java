/*
 * Fans each level method out to every tree in LogForest.treeArray, in array order, passing the
 * arguments unchanged. It produces no output itself; each receiving tree does its own formatting
 * and writing.
 */
package timber.log;

/**
 * A tree that forwards the incoming log calls to every tree in [Timber.treeArray].
 */
public final class TreeForwarder extends LogTree {

    @Override
    public final void log(int priority, 
        String tag, 
        String message, 
        Throwable t) {
        // Forwarding happens only in the level methods, so this log has no destination, and
        // reaching it is treated as a programming error.
        throw new AssertionError("Missing override for log method.");
    }

    @Override
    public final void v(String message, Object ...args) {
        // An empty array makes the call a no-op, and a tree that throws stops delivery to the
        // trees after it; the other level methods below follow the same pattern.
        for (LogTree tree : LogForest.treeArray) {
            tree.v(message, args);
        }
    }

    @Override
    public final void e(Throwable t) {
        for (LogTree tree : LogForest.treeArray) {
            tree.e(t);
        }
    }

    @Override
    public final void d(String message, Object... args) {
        for (LogTree tree : LogForest.treeArray) {
            tree.d(message, args);
        }
    }

    @Override
    public final void d(Throwable t, String message, Object ...args) {
        for (LogTree tree : LogForest.treeArray) {
            tree.d(t, message, args);
        }
    }

    @Override
    public final void e(Throwable t, String message, Object ...args) {
        for (LogTree tree : LogForest.treeArray) {
            tree.e(t, message, args);
        }
    }

    @Override
    public final void e(String message, Object ...args) {
        for (LogTree tree : LogForest.treeArray) {
            tree.e(message, args);
        }
    }

    @Override
    public final void w(String message, Object ...args) {
        for (LogTree tree : LogForest.treeArray) {
            tree.w(message, args);
        }
    }

    @Override
    public final void w(Throwable t, String message, Object ...args) {
        for (LogTree tree : LogForest.treeArray) {
            tree.w(t, message, args);
        }
    }
}

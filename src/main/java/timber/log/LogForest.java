package timber.log;

/**
 * The app's own forest of {@link LogTree}s, which {@link TreeForwarder} hands each call to. The code
 * named it Timber, as the library names its forest; the served timber 5 owns that name (and keeps
 * its trees private), so the app's forest stands here under its own name.
 */
public final class LogForest {
    /**
     * The planted trees. Readers iterate the array they read, so a tree planted while a call is
     * forwarded gets the next call.
     */
    static volatile LogTree[] treeArray = new LogTree[0];

    private LogForest() {
    }
}

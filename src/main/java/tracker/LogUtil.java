package tracker;

/** Builds the log tags of the tracking classes (app/tasks), one per class. */
public final class LogUtil {

    private LogUtil() {
    }

    public static String tag(Class<?> cls) {
        return "MATOMO:" + cls.getSimpleName();
    }
}

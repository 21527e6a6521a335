package ed;

/** The view ids the drawer-era files read under this name: R.id's. */
public final class IdRes {
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int loadingIndicator = R.id.loadingIndicator;
    public static final int suggestionInputEditText = R.id.suggestionInputEditText;
    public static final int title = R.id.title;

    private IdRes() {
    }
}

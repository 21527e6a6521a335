package resources;

/** The view ids the drawer-era files read under this name: R.id's. */
public final class IdRes {
    public static final int fragmentContainer = R.id.fragmentContainer;

    private IdRes() {
    }
}

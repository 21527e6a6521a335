package resources;

/** The layouts the drawer-era files read under this name: R.layout's. */
public final class LayoutRes2 {
    public static final int activity_shops = R.layout.activity_shops;

    private LayoutRes2() {
    }
}

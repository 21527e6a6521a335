package res;

/** The strings the drawer-era files read under this name: R.string's. */
public final class R_string {
    public static final int no_location_can_be_found = R.string.no_location_can_be_found;

    private R_string() {
    }
}

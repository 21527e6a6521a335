package res;

/** The drawables the older checkout step indicator reads under this name: R.drawable's. */
public final class Drawables {
    public static final int ic_indicator_step_checked = R.drawable.ic_indicator_step_checked;

    private Drawables() {
    }
}

package res;

/** The layouts the older checkout step indicator reads under this name: R.layout's. */
public final class Layouts {
    public static final int layout_secure_step_indicator = R.layout.layout_secure_step_indicator;

    private Layouts() {
    }
}

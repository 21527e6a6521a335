package res;

/** The colours the older checkout step indicator reads under this name: R.color's. */
public final class Colors {
    public static final int colorMoonLight = R.color.colorMoonLight;

    private Colors() {
    }
}

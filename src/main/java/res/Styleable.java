/*
 * Re-exposes the CheckoutStepIndicator styleable under a second class name. Each constant copies
 * its R.styleable value when the class loads, so readers index the array with these ints just as
 * with R.styleable's own.
 */
package res;

/** The styleable the older checkout step indicator reads under this name: R.styleable's. */
public final class Styleable {
    /**
     * The ints below are indices into the typed array this attribute array yields.
     */
    public static final int[] CheckoutStepIndicator = R.styleable.CheckoutStepIndicator;
    public static final int CheckoutStepIndicator_titleStepOne = R.styleable.CheckoutStepIndicator_titleStepOne;
    public static final int CheckoutStepIndicator_iconStepOne = R.styleable.CheckoutStepIndicator_iconStepOne;
    public static final int CheckoutStepIndicator_titleStepTwo = R.styleable.CheckoutStepIndicator_titleStepTwo;
    public static final int CheckoutStepIndicator_iconStepTwo = R.styleable.CheckoutStepIndicator_iconStepTwo;
    public static final int CheckoutStepIndicator_titleStepThree = R.styleable.CheckoutStepIndicator_titleStepThree;
    public static final int CheckoutStepIndicator_iconStepThree = R.styleable.CheckoutStepIndicator_iconStepThree;

    private Styleable() {
    }
}

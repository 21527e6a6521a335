/*
 * Mirrors nine step-indicator view ids from R.id as constants, three per step: the step view, its
 * number and its title.
 */
package res;

/** The view ids the older checkout step indicator reads under this name: R.id's. */
public final class Ids {
    public static final int indicatorStepOne = R.id.indicatorStepOne;
    public static final int indicatorStepTwo = R.id.indicatorStepTwo;
    public static final int indicatorStepThree = R.id.indicatorStepThree;
    public static final int indicatorStepOneNumber = R.id.indicatorStepOneNumber;
    public static final int indicatorStepTwoNumber = R.id.indicatorStepTwoNumber;
    /**
     * This one is named indicatorThreeNumber, not indicatorStepThreeNumber, matching its R.id
     * entry.
     */
    public static final int indicatorThreeNumber = R.id.indicatorThreeNumber;
    public static final int indicatorStepOneTitle = R.id.indicatorStepOneTitle;
    public static final int indicatorStepTwoTitle = R.id.indicatorStepTwoTitle;
    public static final int indicatorStepThreeTitle = R.id.indicatorStepThreeTitle;

    /**
     * The private constructor keeps other classes from creating instances.
     */
    private Ids() {
    }
}

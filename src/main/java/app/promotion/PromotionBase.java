/*
 * Abstract base for promotion types, built through an empty no-argument constructor.
 */
package app.promotion;

public abstract class PromotionBase {

    public PromotionBase() {

    }
}

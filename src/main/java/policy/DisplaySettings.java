/*
 * Exposes six on/off switches and five integer counts; the interface sets no link between them,
 * leaving that to implementations.
 */
package policy;

public interface DisplaySettings {
    int getFirstCount();

    boolean isFirstEnabled();

    boolean isSecondEnabled();

    int getSecondCount();

    boolean isThirdEnabled();

    boolean isFourthEnabled();

    boolean isFifthEnabled();

    int getThirdCount();

    boolean isSixthEnabled();

    int getFourthCount();

    int getFifthCount();
}

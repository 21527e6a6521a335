/*
 * Answers the protobuf runtime's question of whether a number names a defined constant of one
 * enum, by testing that enum's forNumber result for null, with the enum fixed by kind at
 * construction.
 */
package app.api.proto;

import com.google.api.ChangeType;
import com.google.api.FieldBehavior;
import com.google.api.LaunchStage;
import com.google.protobuf.Internal;

/**
 * Checks whether a number maps to a known value; kind 0 is ChangeType, 1 is FieldBehavior, anything else LaunchStage.
 */
public final class EnumVerifier implements Internal.EnumVerifier {

    /**
     * The three shared instances use kinds 0, 1 and 2; kind 2 reaches LaunchStage only through the
     * default branch.
     */
    public static final EnumVerifier CHANGE_TYPE_VERIFIER = new EnumVerifier(0);

    public static final EnumVerifier FIELD_BEHAVIOR_VERIFIER = new EnumVerifier(1);

    public static final EnumVerifier LAUNCH_STAGE_VERIFIER = new EnumVerifier(2);

    public final int kind;

    public EnumVerifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isInRange(int number) {
        // A number the chosen enum does not define makes forNumber return null, so isInRange
        // returns false.
        switch (kind) {
            case 0:
                return ChangeType.forNumber(number) != null;

            case 1:
                return FieldBehavior.forNumber(number) != null;

            default:
                return LaunchStage.forNumber(number) != null;
        }
    }
}

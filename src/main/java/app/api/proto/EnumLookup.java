/*
 * Turns a protobuf enum number into an enum constant by calling forNumber on the enum chosen by
 * kind, which is set once at construction; the result is whatever forNumber returns, null for
 * undefined numbers.
 */
package app.api.proto;

import com.google.api.ChangeType;
import com.google.api.FieldBehavior;
import com.google.api.LaunchStage;
import com.google.protobuf.Internal;

/**
 * Resolves enum values by number; kind 0 is ChangeType, 1 is FieldBehavior, anything else LaunchStage.
 */
public final class EnumLookup implements Internal.EnumLiteMap {

    public final int kind;

    public EnumLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        // The choice is made again on every lookup, and any kind other than 0 or 1, negatives
        // included, reaches LaunchStage.
        switch (kind) {
            case 0:
                return ChangeType.forNumber(number);

            case 1:
                return FieldBehavior.forNumber(number);

            default:
                return LaunchStage.forNumber(number);
        }
    }
}

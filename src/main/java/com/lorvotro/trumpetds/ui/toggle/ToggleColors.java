package com.lorvotro.trumpetds.ui.toggle;

import androidx.compose.ui.graphics.Color;

/**
 * Immutable colors for a toggle in four states: checked, unchecked, disabled checked and disabled
 * unchecked. Each state has a thumb, a track and a border color.
 */
public final class ToggleColors {
    /**
     * Fields are declared in a different order from the constructor parameters. The constructor
     * order is the one that matters to callers, hashCode, toString and equals.
     */
    public final long checkedBorderColor;

    public final long checkedThumbColor;

    public final long checkedTrackColor;

    public final long disabledUncheckedThumbColor;

    public final long disabledUncheckedBorderColor;

    public final long uncheckedThumbColor;

    public final long uncheckedTrackColor;

    public final long uncheckedBorderColor;

    public final long disabledCheckedThumbColor;

    public final long disabledCheckedTrackColor;

    public final long disabledCheckedBorderColor;

    public final long disabledUncheckedTrackColor;

    /**
     * All twelve parameters are longs, so swapping two compiles and only shows up as a wrong color
     * on screen. Keep the state order checked, unchecked, disabled checked, disabled unchecked,
     * and thumb, track, border within each state.
     */
    public ToggleColors(long checkedThumbColor, long checkedTrackColor, long checkedBorderColor, long uncheckedThumbColor, long uncheckedTrackColor, long uncheckedBorderColor, long disabledCheckedThumbColor, long disabledCheckedTrackColor, long disabledCheckedBorderColor, long disabledUncheckedThumbColor, long disabledUncheckedTrackColor, long disabledUncheckedBorderColor) {
        this.checkedThumbColor = checkedThumbColor;
        this.checkedTrackColor = checkedTrackColor;
        this.checkedBorderColor = checkedBorderColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.disabledCheckedThumbColor = disabledCheckedThumbColor;
        this.disabledCheckedTrackColor = disabledCheckedTrackColor;
        this.disabledCheckedBorderColor = disabledCheckedBorderColor;
        this.disabledUncheckedThumbColor = disabledUncheckedThumbColor;
        this.disabledUncheckedTrackColor = disabledUncheckedTrackColor;
        this.disabledUncheckedBorderColor = disabledUncheckedBorderColor;
    }

    @Override
    public final int hashCode() {
        // Starts from checkedThumbColor's hash times 31 and adds disabledUncheckedBorderColor's
        // hash last. It follows constructor order over the same twelve fields that equals checks.
        return Color.hashCode_impl(this.disabledUncheckedBorderColor) + androidx.compose.material.b_2.b(this.disabledUncheckedTrackColor, androidx.compose.material.b_2.b(this.disabledUncheckedThumbColor, androidx.compose.material.b_2.b(this.disabledCheckedBorderColor, androidx.compose.material.b_2.b(this.disabledCheckedTrackColor, androidx.compose.material.b_2.b(this.disabledCheckedThumbColor, androidx.compose.material.b_2.b(this.uncheckedBorderColor, androidx.compose.material.b_2.b(this.uncheckedTrackColor, androidx.compose.material.b_2.b(this.uncheckedThumbColor, androidx.compose.material.b_2.b(this.checkedBorderColor, androidx.compose.material.b_2.b(this.checkedTrackColor, Color.hashCode_impl(this.checkedThumbColor) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints all twelve colors in constructor order under their lowercase field names.
        StringBuilder sb = new StringBuilder("ToggleColors(checkedThumbColor=");
        androidx.compose.animation.a_2.y(this.checkedThumbColor, ", checkedTrackColor=", sb);
        androidx.compose.animation.a_2.y(this.checkedTrackColor, ", checkedBorderColor=", sb);
        androidx.compose.animation.a_2.y(this.checkedBorderColor, ", uncheckedThumbColor=", sb);
        androidx.compose.animation.a_2.y(this.uncheckedThumbColor, ", uncheckedTrackColor=", sb);
        androidx.compose.animation.a_2.y(this.uncheckedTrackColor, ", uncheckedBorderColor=", sb);
        androidx.compose.animation.a_2.y(this.uncheckedBorderColor, ", disabledCheckedThumbColor=", sb);
        androidx.compose.animation.a_2.y(this.disabledCheckedThumbColor, ", disabledCheckedTrackColor=", sb);
        androidx.compose.animation.a_2.y(this.disabledCheckedTrackColor, ", disabledCheckedBorderColor=", sb);
        androidx.compose.animation.a_2.y(this.disabledCheckedBorderColor, ", disabledUncheckedThumbColor=", sb);
        androidx.compose.animation.a_2.y(this.disabledUncheckedThumbColor, ", disabledUncheckedTrackColor=", sb);
        androidx.compose.animation.a_2.y(this.disabledUncheckedTrackColor, ", disabledUncheckedBorderColor=", sb);
        return androidx.compose.animation.a_2.q(')', this.disabledUncheckedBorderColor, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof check keeps equals symmetric.
        if (!(obj instanceof ToggleColors)) {
            return false;
        }
        ToggleColors toggleColors = (ToggleColors) obj;
        // Compares in constructor order and returns false at the first differing color.
        if (!Color.equals_impl0(this.checkedThumbColor, toggleColors.checkedThumbColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.checkedTrackColor, toggleColors.checkedTrackColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.checkedBorderColor, toggleColors.checkedBorderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.uncheckedThumbColor, toggleColors.uncheckedThumbColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.uncheckedTrackColor, toggleColors.uncheckedTrackColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.uncheckedBorderColor, toggleColors.uncheckedBorderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledCheckedThumbColor, toggleColors.disabledCheckedThumbColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledCheckedTrackColor, toggleColors.disabledCheckedTrackColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledCheckedBorderColor, toggleColors.disabledCheckedBorderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledUncheckedThumbColor, toggleColors.disabledUncheckedThumbColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledUncheckedTrackColor, toggleColors.disabledUncheckedTrackColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledUncheckedBorderColor, toggleColors.disabledUncheckedBorderColor)) {
            return false;
        }
        return true;
    }
}

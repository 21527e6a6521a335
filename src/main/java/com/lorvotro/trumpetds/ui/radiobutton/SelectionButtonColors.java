package com.lorvotro.trumpetds.ui.radiobutton;

import androidx.compose.ui.graphics.Color;

/**
 * Immutable set of nine selection button colors, each a packed Color value. Text, background and
 * border colors are kept for the selected, deselected and disabled states.
 */
public final class SelectionButtonColors {
    public final long selectedTextColor;
    public final long selectedBackgroundColor;
    public final long selectedBorderColor;
    public final long deSelectedTextColor;
    public final long deSelectedBackgroundColor;
    public final long deSelectedBorderColor;
    public final long disabledTextColor;
    public final long disabledBackgroundColor;
    public final long disabledBorderColor;

    public SelectionButtonColors(long selectedTextColor, long selectedBackgroundColor, long selectedBorderColor, long deSelectedTextColor, long deSelectedBackgroundColor, long deSelectedBorderColor, long disabledTextColor, long disabledBackgroundColor, long disabledBorderColor) {
        this.selectedTextColor = selectedTextColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.selectedBorderColor = selectedBorderColor;
        this.deSelectedTextColor = deSelectedTextColor;
        this.deSelectedBackgroundColor = deSelectedBackgroundColor;
        this.deSelectedBorderColor = deSelectedBorderColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.disabledBorderColor = disabledBorderColor;
    }

    /**
     * Uses exactly the nine fields that equals compares, so equal instances always hash alike. A
     * new field must go into both methods.
     */
    @Override
    public int hashCode() {
        // Fields are folded in declaration order. The last field is added without another factor
        // of 31.
        int result = Color.hashCode_impl(selectedTextColor) * 31;
        result = androidx.compose.material.b_2.b(selectedBackgroundColor, result, 31);
        result = androidx.compose.material.b_2.b(selectedBorderColor, result, 31);
        result = androidx.compose.material.b_2.b(deSelectedTextColor, result, 31);
        result = androidx.compose.material.b_2.b(deSelectedBackgroundColor, result, 31);
        result = androidx.compose.material.b_2.b(deSelectedBorderColor, result, 31);
        result = androidx.compose.material.b_2.b(disabledTextColor, result, 31);
        result = androidx.compose.material.b_2.b(disabledBackgroundColor, result, 31);
        return Color.hashCode_impl(disabledBorderColor) + result;
    }

    /**
     * Each value is passed with the label of the next field. Reordering these lines would print
     * values under the wrong names.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SelectionButtonColors(selectedTextColor=");
        androidx.compose.animation.a_2.y(selectedTextColor, ", selectedBackgroundColor=", builder);
        androidx.compose.animation.a_2.y(selectedBackgroundColor, ", selectedBorderColor=", builder);
        androidx.compose.animation.a_2.y(selectedBorderColor, ", deSelectedTextColor=", builder);
        androidx.compose.animation.a_2.y(deSelectedTextColor, ", deSelectedBackgroundColor=", builder);
        androidx.compose.animation.a_2.y(deSelectedBackgroundColor, ", deSelectedBorderColor=", builder);
        androidx.compose.animation.a_2.y(deSelectedBorderColor, ", disabledTextColor=", builder);
        androidx.compose.animation.a_2.y(disabledTextColor, ", disabledBackgroundColor=", builder);
        androidx.compose.animation.a_2.y(disabledBackgroundColor, ", disabledBorderColor=", builder);
        return androidx.compose.animation.a_2.q(')', disabledBorderColor, builder);
    }

    /**
     * Two instances are equal only when all nine colors match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectionButtonColors)) {
            return false;
        }
        SelectionButtonColors other = (SelectionButtonColors) o;
        return Color.equals_impl0(selectedTextColor, other.selectedTextColor) && Color.equals_impl0(selectedBackgroundColor, other.selectedBackgroundColor) && Color.equals_impl0(selectedBorderColor, other.selectedBorderColor) && Color.equals_impl0(deSelectedTextColor, other.deSelectedTextColor) && Color.equals_impl0(deSelectedBackgroundColor, other.deSelectedBackgroundColor) && Color.equals_impl0(deSelectedBorderColor, other.deSelectedBorderColor) && Color.equals_impl0(disabledTextColor, other.disabledTextColor) && Color.equals_impl0(disabledBackgroundColor, other.disabledBackgroundColor) && Color.equals_impl0(disabledBorderColor, other.disabledBorderColor);
    }
}

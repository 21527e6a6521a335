package com.lorvotro.trumpetds.ui.radiobutton;

import androidx.compose.ui.graphics.Color;

/**
 * Immutable set of eight radio button colors, each a packed Color value. A background and a
 * foreground color are kept for every mix of selected or not and enabled or not.
 */
public final class DSRadioButtonColors {
    public final long selectedBackgroundColor;
    public final long deSelectedBackgroundColor;
    public final long disabledSelectedBackgroundColor;
    public final long disabledDeSelectedBackgroundColor;
    public final long selectedColor;
    public final long deSelectedColor;
    public final long disabledSelectedColor;
    public final long disabledDeSelectedColor;

    public DSRadioButtonColors(long selectedBackgroundColor, long deSelectedBackgroundColor, long disabledSelectedBackgroundColor, long disabledDeSelectedBackgroundColor, long selectedColor, long deSelectedColor, long disabledSelectedColor, long disabledDeSelectedColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.deSelectedBackgroundColor = deSelectedBackgroundColor;
        this.disabledSelectedBackgroundColor = disabledSelectedBackgroundColor;
        this.disabledDeSelectedBackgroundColor = disabledDeSelectedBackgroundColor;
        this.selectedColor = selectedColor;
        this.deSelectedColor = deSelectedColor;
        this.disabledSelectedColor = disabledSelectedColor;
        this.disabledDeSelectedColor = disabledDeSelectedColor;
    }

    /**
     * Covers the same eight fields as equals, so equal instances always hash alike. Add any new
     * field here and in equals.
     */
    @Override
    public int hashCode() {
        // Fields are folded in declaration order. The last one is added without another factor of
        // 31.
        int result = Color.hashCode_impl(selectedBackgroundColor) * 31;
        result = androidx.compose.material.b_2.b(deSelectedBackgroundColor, result, 31);
        result = androidx.compose.material.b_2.b(disabledSelectedBackgroundColor, result, 31);
        result = androidx.compose.material.b_2.b(disabledDeSelectedBackgroundColor, result, 31);
        result = androidx.compose.material.b_2.b(selectedColor, result, 31);
        result = androidx.compose.material.b_2.b(deSelectedColor, result, 31);
        result = androidx.compose.material.b_2.b(disabledSelectedColor, result, 31);
        return Color.hashCode_impl(disabledDeSelectedColor) + result;
    }

    /**
     * Each value is passed with the label of the field that follows it. The lines must stay in
     * this order, or fields get printed under the wrong names.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DSRadioButtonColors(selectedBackgroundColor=");
        androidx.compose.animation.a_2.y(selectedBackgroundColor, ", deSelectedBackgroundColor=", builder);
        androidx.compose.animation.a_2.y(deSelectedBackgroundColor, ", disabledSelectedBackgroundColor=", builder);
        androidx.compose.animation.a_2.y(disabledSelectedBackgroundColor, ", disabledDeSelectedBackgroundColor=", builder);
        androidx.compose.animation.a_2.y(disabledDeSelectedBackgroundColor, ", selectedColor=", builder);
        androidx.compose.animation.a_2.y(selectedColor, ", deSelectedColor=", builder);
        androidx.compose.animation.a_2.y(deSelectedColor, ", disabledSelectedColor=", builder);
        androidx.compose.animation.a_2.y(disabledSelectedColor, ", disabledDeSelectedColor=", builder);
        return androidx.compose.animation.a_2.q(')', disabledDeSelectedColor, builder);
    }

    /**
     * Two instances are equal only when all eight colors match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DSRadioButtonColors)) {
            return false;
        }
        DSRadioButtonColors other = (DSRadioButtonColors) o;
        return Color.equals_impl0(selectedBackgroundColor, other.selectedBackgroundColor) && Color.equals_impl0(deSelectedBackgroundColor, other.deSelectedBackgroundColor) && Color.equals_impl0(disabledSelectedBackgroundColor, other.disabledSelectedBackgroundColor) && Color.equals_impl0(disabledDeSelectedBackgroundColor, other.disabledDeSelectedBackgroundColor) && Color.equals_impl0(selectedColor, other.selectedColor) && Color.equals_impl0(deSelectedColor, other.deSelectedColor) && Color.equals_impl0(disabledSelectedColor, other.disabledSelectedColor) && Color.equals_impl0(disabledDeSelectedColor, other.disabledDeSelectedColor);
    }
}

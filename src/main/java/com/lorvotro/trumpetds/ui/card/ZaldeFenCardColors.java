package com.lorvotro.trumpetds.ui.card;

import androidx.compose.ui.graphics.Color;

/**
 * Immutable colors for a paid-feature card in three states (selected, deselected and disabled),
 * plus one additionalInfoTextColor shared by all states. Each field is a Compose Color in its
 * packed long form, so no Color objects are allocated. Two sets built separately with the same
 * sixteen colors compare equal and hash alike.
 */
public final class ZaldeFenCardColors {
    public final long additionalInfoTextColor;
    public final long deSelectedBackgroundColor;
    public final long deSelectedBorderColor;
    public final long deSelectedDescriptionColor;
    public final long deSelectedDividerColor;
    public final long deSelectedTitleColor;
    public final long disabledBackgroundColor;
    public final long disabledBorderColor;
    public final long disabledDescriptionColor;
    public final long disabledDividerColor;
    public final long disabledTitleColor;
    public final long selectedBackgroundColor;
    public final long selectedBorderColor;
    public final long selectedDescriptionColor;
    public final long selectedDividerColor;
    public final long selectedTitleColor;

    /**
     * The parameter order differs from the field declarations. It runs selected, then additional
     * info, then deselected, then disabled. Every argument is a raw long, so swapping two of them
     * still compiles and silently paints the wrong part. Pass arguments by this order, not by the
     * field list.
     */
    public ZaldeFenCardColors(long selectedBackgroundColor, long selectedBorderColor, long selectedDividerColor, long selectedTitleColor, long selectedDescriptionColor, long additionalInfoTextColor, long deSelectedBackgroundColor, long deSelectedBorderColor, long deSelectedDividerColor, long deSelectedTitleColor, long deSelectedDescriptionColor, long disabledBackgroundColor, long disabledBorderColor, long disabledDividerColor, long disabledTitleColor, long disabledDescriptionColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.selectedBorderColor = selectedBorderColor;
        this.selectedDividerColor = selectedDividerColor;
        this.selectedTitleColor = selectedTitleColor;
        this.selectedDescriptionColor = selectedDescriptionColor;
        this.additionalInfoTextColor = additionalInfoTextColor;
        this.deSelectedBackgroundColor = deSelectedBackgroundColor;
        this.deSelectedBorderColor = deSelectedBorderColor;
        this.deSelectedDividerColor = deSelectedDividerColor;
        this.deSelectedTitleColor = deSelectedTitleColor;
        this.deSelectedDescriptionColor = deSelectedDescriptionColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.disabledBorderColor = disabledBorderColor;
        this.disabledDividerColor = disabledDividerColor;
        this.disabledTitleColor = disabledTitleColor;
        this.disabledDescriptionColor = disabledDescriptionColor;
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in constructor order, with 31 passed at each step. Reordering these
        // lines changes every hash value but keeps the hash consistent with equals. Any field
        // hashed here must also be compared in equals, or two equal sets could hash differently.
        int result = Color.hashCode_impl(this.selectedBackgroundColor) * 31;
        result = androidx.compose.material.b_2.b(this.selectedBorderColor, result, 31);
        result = androidx.compose.material.b_2.b(this.selectedDividerColor, result, 31);
        result = androidx.compose.material.b_2.b(this.selectedTitleColor, result, 31);
        result = androidx.compose.material.b_2.b(this.selectedDescriptionColor, result, 31);
        result = androidx.compose.material.b_2.b(this.additionalInfoTextColor, result, 31);
        result = androidx.compose.material.b_2.b(this.deSelectedBackgroundColor, result, 31);
        result = androidx.compose.material.b_2.b(this.deSelectedBorderColor, result, 31);
        result = androidx.compose.material.b_2.b(this.deSelectedDividerColor, result, 31);
        result = androidx.compose.material.b_2.b(this.deSelectedTitleColor, result, 31);
        result = androidx.compose.material.b_2.b(this.deSelectedDescriptionColor, result, 31);
        result = androidx.compose.material.b_2.b(this.disabledBackgroundColor, result, 31);
        result = androidx.compose.material.b_2.b(this.disabledBorderColor, result, 31);
        result = androidx.compose.material.b_2.b(this.disabledDividerColor, result, 31);
        result = androidx.compose.material.b_2.b(this.disabledTitleColor, result, 31);
        // The last color is added directly instead of going through the step with 31.
        return Color.hashCode_impl(this.disabledDescriptionColor) + result;
    }

    @Override
    public final String toString() {
        // The output lists all sixteen fields in constructor order and ends with ')'. Each line
        // pairs a color with the label of the field after it, so moving one field means editing
        // two neighbouring lines.
        StringBuilder sb = new StringBuilder("ZaldeFenCardColors(selectedBackgroundColor=");
        androidx.compose.animation.a_2.y(this.selectedBackgroundColor, ", selectedBorderColor=", sb);
        androidx.compose.animation.a_2.y(this.selectedBorderColor, ", selectedDividerColor=", sb);
        androidx.compose.animation.a_2.y(this.selectedDividerColor, ", selectedTitleColor=", sb);
        androidx.compose.animation.a_2.y(this.selectedTitleColor, ", selectedDescriptionColor=", sb);
        androidx.compose.animation.a_2.y(this.selectedDescriptionColor, ", additionalInfoTextColor=", sb);
        androidx.compose.animation.a_2.y(this.additionalInfoTextColor, ", deSelectedBackgroundColor=", sb);
        androidx.compose.animation.a_2.y(this.deSelectedBackgroundColor, ", deSelectedBorderColor=", sb);
        androidx.compose.animation.a_2.y(this.deSelectedBorderColor, ", deSelectedDividerColor=", sb);
        androidx.compose.animation.a_2.y(this.deSelectedDividerColor, ", deSelectedTitleColor=", sb);
        androidx.compose.animation.a_2.y(this.deSelectedTitleColor, ", deSelectedDescriptionColor=", sb);
        androidx.compose.animation.a_2.y(this.deSelectedDescriptionColor, ", disabledBackgroundColor=", sb);
        androidx.compose.animation.a_2.y(this.disabledBackgroundColor, ", disabledBorderColor=", sb);
        androidx.compose.animation.a_2.y(this.disabledBorderColor, ", disabledDividerColor=", sb);
        androidx.compose.animation.a_2.y(this.disabledDividerColor, ", disabledTitleColor=", sb);
        androidx.compose.animation.a_2.y(this.disabledTitleColor, ", disabledDescriptionColor=", sb);
        return androidx.compose.animation.a_2.q(')', this.disabledDescriptionColor, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cut: an object always equals itself, so no fields are compared.
        if (this == obj) {
            return true;
        }
        // The instanceof check also returns false for null, so equals never throws. Because the
        // class is final, no subclass can make the comparison asymmetric.
        if (!(obj instanceof ZaldeFenCardColors)) {
            return false;
        }
        ZaldeFenCardColors zaldeFenCardColors = (ZaldeFenCardColors) obj;
        // Color.equals_impl0 compares the packed long values. Colors that look the same but are
        // stored in different color spaces therefore count as different. The method stops at the
        // first field that differs.
        if (!Color.equals_impl0(this.selectedBackgroundColor, zaldeFenCardColors.selectedBackgroundColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.selectedBorderColor, zaldeFenCardColors.selectedBorderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.selectedDividerColor, zaldeFenCardColors.selectedDividerColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.selectedTitleColor, zaldeFenCardColors.selectedTitleColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.selectedDescriptionColor, zaldeFenCardColors.selectedDescriptionColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.additionalInfoTextColor, zaldeFenCardColors.additionalInfoTextColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.deSelectedBackgroundColor, zaldeFenCardColors.deSelectedBackgroundColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.deSelectedBorderColor, zaldeFenCardColors.deSelectedBorderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.deSelectedDividerColor, zaldeFenCardColors.deSelectedDividerColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.deSelectedTitleColor, zaldeFenCardColors.deSelectedTitleColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.deSelectedDescriptionColor, zaldeFenCardColors.deSelectedDescriptionColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledBackgroundColor, zaldeFenCardColors.disabledBackgroundColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledBorderColor, zaldeFenCardColors.disabledBorderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledDividerColor, zaldeFenCardColors.disabledDividerColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledTitleColor, zaldeFenCardColors.disabledTitleColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledDescriptionColor, zaldeFenCardColors.disabledDescriptionColor)) {
            return false;
        }
        return true;
    }
}

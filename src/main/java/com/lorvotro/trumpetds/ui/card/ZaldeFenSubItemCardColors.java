package com.lorvotro.trumpetds.ui.card;

import androidx.compose.ui.graphics.Color;

/**
 * Immutable colors for one sub-item card. Title, price, description, background and button each
 * have a selected and a deselected variant, and the border has both as well. discountPriceColor is
 * one color with no per-state variant. Every field is a packed long Compose Color, so equality is
 * by value across all fifteen fields.
 */
public final class ZaldeFenSubItemCardColors {
    public final long backgroundDeselectedColor;
    public final long backgroundSelectedColor;
    public final long buttonBackgroundDeselectedColor;
    public final long buttonDeselectedColor;
    public final long buttonSelectedBackgroundColor;
    public final long buttonSelectedColor;
    public final long deSelectedBorderColor;
    public final long descriptionDeselectedColor;
    public final long descriptionSelectedColor;
    public final long discountPriceColor;
    public final long priceDeselectedColor;
    public final long priceSelectedColor;
    public final long selectedBorderColor;
    public final long titleDeselectedColor;
    public final long titleSelectedColor;

    /**
     * The fields are declared alphabetically, but the constructor groups them differently. It
     * takes the six selected colors first, then the six deselected ones, then both borders, then
     * the discount price. All fifteen arguments are longs, so a swapped pair still compiles. Match
     * the argument order exactly.
     */
    public ZaldeFenSubItemCardColors(long titleSelectedColor, long priceSelectedColor, long descriptionSelectedColor, long backgroundSelectedColor, long buttonSelectedBackgroundColor, long buttonSelectedColor, long titleDeselectedColor, long priceDeselectedColor, long descriptionDeselectedColor, long backgroundDeselectedColor, long buttonBackgroundDeselectedColor, long buttonDeselectedColor, long selectedBorderColor, long deSelectedBorderColor, long discountPriceColor) {
        this.titleSelectedColor = titleSelectedColor;
        this.priceSelectedColor = priceSelectedColor;
        this.descriptionSelectedColor = descriptionSelectedColor;
        this.backgroundSelectedColor = backgroundSelectedColor;
        this.buttonSelectedBackgroundColor = buttonSelectedBackgroundColor;
        this.buttonSelectedColor = buttonSelectedColor;
        this.titleDeselectedColor = titleDeselectedColor;
        this.priceDeselectedColor = priceDeselectedColor;
        this.descriptionDeselectedColor = descriptionDeselectedColor;
        this.backgroundDeselectedColor = backgroundDeselectedColor;
        this.buttonBackgroundDeselectedColor = buttonBackgroundDeselectedColor;
        this.buttonDeselectedColor = buttonDeselectedColor;
        this.selectedBorderColor = selectedBorderColor;
        this.deSelectedBorderColor = deSelectedBorderColor;
        this.discountPriceColor = discountPriceColor;
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in constructor order with 31 at each step, and discountPriceColor is
        // added last without that step. A field added to the class must appear both here and in
        // equals, or equal instances may land in different hash buckets.
        int result = Color.hashCode_impl(this.titleSelectedColor) * 31;
        result = androidx.compose.material.b_2.b(this.priceSelectedColor, result, 31);
        result = androidx.compose.material.b_2.b(this.descriptionSelectedColor, result, 31);
        result = androidx.compose.material.b_2.b(this.backgroundSelectedColor, result, 31);
        result = androidx.compose.material.b_2.b(this.buttonSelectedBackgroundColor, result, 31);
        result = androidx.compose.material.b_2.b(this.buttonSelectedColor, result, 31);
        result = androidx.compose.material.b_2.b(this.titleDeselectedColor, result, 31);
        result = androidx.compose.material.b_2.b(this.priceDeselectedColor, result, 31);
        result = androidx.compose.material.b_2.b(this.descriptionDeselectedColor, result, 31);
        result = androidx.compose.material.b_2.b(this.backgroundDeselectedColor, result, 31);
        result = androidx.compose.material.b_2.b(this.buttonBackgroundDeselectedColor, result, 31);
        result = androidx.compose.material.b_2.b(this.buttonDeselectedColor, result, 31);
        result = androidx.compose.material.b_2.b(this.selectedBorderColor, result, 31);
        result = androidx.compose.material.b_2.b(this.deSelectedBorderColor, result, 31);
        return Color.hashCode_impl(this.discountPriceColor) + result;
    }

    @Override
    public final String toString() {
        // The output follows constructor order and ends with ')'. Each line carries the label of
        // the next field, so inserting a field means editing the line before it as well.
        StringBuilder sb = new StringBuilder("ZaldeFenSubItemCardColors(titleSelectedColor=");
        androidx.compose.animation.a_2.y(this.titleSelectedColor, ", priceSelectedColor=", sb);
        androidx.compose.animation.a_2.y(this.priceSelectedColor, ", descriptionSelectedColor=", sb);
        androidx.compose.animation.a_2.y(this.descriptionSelectedColor, ", backgroundSelectedColor=", sb);
        androidx.compose.animation.a_2.y(this.backgroundSelectedColor, ", buttonSelectedBackgroundColor=", sb);
        androidx.compose.animation.a_2.y(this.buttonSelectedBackgroundColor, ", buttonSelectedColor=", sb);
        androidx.compose.animation.a_2.y(this.buttonSelectedColor, ", titleDeselectedColor=", sb);
        androidx.compose.animation.a_2.y(this.titleDeselectedColor, ", priceDeselectedColor=", sb);
        androidx.compose.animation.a_2.y(this.priceDeselectedColor, ", descriptionDeselectedColor=", sb);
        androidx.compose.animation.a_2.y(this.descriptionDeselectedColor, ", backgroundDeselectedColor=", sb);
        androidx.compose.animation.a_2.y(this.backgroundDeselectedColor, ", buttonBackgroundDeselectedColor=", sb);
        androidx.compose.animation.a_2.y(this.buttonBackgroundDeselectedColor, ", buttonDeselectedColor=", sb);
        androidx.compose.animation.a_2.y(this.buttonDeselectedColor, ", selectedBorderColor=", sb);
        androidx.compose.animation.a_2.y(this.selectedBorderColor, ", deSelectedBorderColor=", sb);
        androidx.compose.animation.a_2.y(this.deSelectedBorderColor, ", discountPriceColor=", sb);
        return androidx.compose.animation.a_2.q(')', this.discountPriceColor, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cut skips all fifteen comparisons.
        if (this == obj) {
            return true;
        }
        // Null and foreign types return false instead of throwing.
        if (!(obj instanceof ZaldeFenSubItemCardColors)) {
            return false;
        }
        ZaldeFenSubItemCardColors zaldeFenSubItemCardColors = (ZaldeFenSubItemCardColors) obj;
        // The comparison is on raw packed values and returns at the first mismatch. Every field
        // must match for equals to return true.
        if (!Color.equals_impl0(this.titleSelectedColor, zaldeFenSubItemCardColors.titleSelectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.priceSelectedColor, zaldeFenSubItemCardColors.priceSelectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.descriptionSelectedColor, zaldeFenSubItemCardColors.descriptionSelectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.backgroundSelectedColor, zaldeFenSubItemCardColors.backgroundSelectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.buttonSelectedBackgroundColor, zaldeFenSubItemCardColors.buttonSelectedBackgroundColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.buttonSelectedColor, zaldeFenSubItemCardColors.buttonSelectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.titleDeselectedColor, zaldeFenSubItemCardColors.titleDeselectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.priceDeselectedColor, zaldeFenSubItemCardColors.priceDeselectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.descriptionDeselectedColor, zaldeFenSubItemCardColors.descriptionDeselectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.backgroundDeselectedColor, zaldeFenSubItemCardColors.backgroundDeselectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.buttonBackgroundDeselectedColor, zaldeFenSubItemCardColors.buttonBackgroundDeselectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.buttonDeselectedColor, zaldeFenSubItemCardColors.buttonDeselectedColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.selectedBorderColor, zaldeFenSubItemCardColors.selectedBorderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.deSelectedBorderColor, zaldeFenSubItemCardColors.deSelectedBorderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.discountPriceColor, zaldeFenSubItemCardColors.discountPriceColor)) {
            return false;
        }
        return true;
    }
}

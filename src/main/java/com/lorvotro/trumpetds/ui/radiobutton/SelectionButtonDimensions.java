package com.lorvotro.trumpetds.ui.radiobutton;

import androidx.compose.ui.unit.Dp;

/**
 * Immutable width, height and border width, all in dp.
 */
public final class SelectionButtonDimensions {
    public final float width;
    public final float height;
    public final float borderWidth;

    public SelectionButtonDimensions(float width, float height, float borderWidth) {
        this.width = width;
        this.height = height;
        this.borderWidth = borderWidth;
    }

    @Override
    public int hashCode() {
        // 50 is the fixed corner radius percent
        return ((((Dp.hashCode_impl(width) * 31) + Dp.hashCode_impl(height)) * 31 + 50) * 31) + Dp.hashCode_impl(borderWidth);
    }

    /**
     * Prints cornerRadiusPercent=50 as fixed text, since no field holds it.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SelectionButtonDimensions(width=");
        androidx.compose.animation.a_2.w(width, builder, ", height=");
        androidx.compose.animation.a_2.w(height, builder, ", cornerRadiusPercent=50, borderWidth=");
        return builder.append(Dp.toString_impl(borderWidth)).append(')').toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectionButtonDimensions)) {
            return false;
        }
        // Only the three fields are compared. The fixed radius of 50 is the same for every
        // instance.
        SelectionButtonDimensions other = (SelectionButtonDimensions) o;
        return Dp.equals_impl0(width, other.width) && Dp.equals_impl0(height, other.height) && Dp.equals_impl0(borderWidth, other.borderWidth);
    }
}

package com.lorvotro.trumpetds.ui.foundation.shadow;

import androidx.compose.ui.unit.Dp;

import helpers.StringBuilders;

/** Shadow described by its offsets, blur and opacity. */
public final class DsShadow {
    /**
     * Offset specified for the x axis.
     */
    public final float offsetX;
    
    /**
     * Offset specified for the y axis.
     */
    public final float offsetY;
    
    /**
     * Blur size of the shadow
     */
    public final float blur;
    
    /**
     * Opacity of the shadow.
     */
    public final float opacity;
    
    /**
     * offsetX, offsetY and blur are Dp values. opacity is a plain float that is never converted.
     */
    public DsShadow(float offsetX, float offsetY, float blur, float opacity) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.blur = blur;
        this.opacity = opacity;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Combines all four fields, in the same order equals compares them. Change both methods
        // together when adding a field, or equal shadows could hash differently.
        int hashX = Dp.hashCode_impl(offsetX) * 31;
        int hashY = androidx.compose.animation.a_2.C(offsetY, hashX, 31);
        int hashBlur = androidx.compose.animation.a_2.C(blur, hashY, 31);
        // floatToIntBits matches Float.compare in equals: NaN equals itself, and 0.0 differs from
        // -0.0.
        return Float.floatToIntBits(opacity) + hashBlur;
    }
    
    @java.lang.Override()
    public final String toString() {
        StringBuilder builder = new StringBuilder("DSShadow(offsetX=");
        androidx.compose.animation.a_2.w(offsetX, builder, ", offsetY=");
        androidx.compose.animation.a_2.w(offsetY, builder, ", blur=");
        androidx.compose.animation.a_2.w(blur, builder, ", opacity=");
        return StringBuilders.appendFloatAndClose(builder, opacity, ')');
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DsShadow)) {
            return false;
        }
        DsShadow shadow = (DsShadow) other;
        if (!Dp.equals_impl0(offsetX, shadow.offsetX)) {
            return false;
        }
        if (!Dp.equals_impl0(offsetY, shadow.offsetY)) {
            return false;
        }
        if (!Dp.equals_impl0(blur, shadow.blur)) {
            return false;
        }
        // Float.compare is used instead of ==, so a NaN opacity still equals itself and 0.0 and
        // -0.0 count as different.
        return Float.compare(opacity, shadow.opacity) == 0;
    }
}

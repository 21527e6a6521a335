package com.lorvotro.trumpetds.ui.theme;

import androidx.compose.animation.a_2;
import androidx.compose.material.b_2;
import androidx.compose.ui.graphics.Color;

/**
 * Immutable set of five green success shades, green0 to green4, each stored as the packed long of
 * a Compose Color.
 */
public final class SuccessColorScheme {

    public final long green0;

    public final long green1;

    public final long green2;

    public final long green3;

    public final long green4;

    public SuccessColorScheme(long green0, long green1, long green2, long green3, long green4) {
        this.green0 = green0;
        this.green1 = green1;
        this.green2 = green2;
        this.green3 = green3;
        this.green4 = green4;
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, so two equal schemes always produce the same
        // hash.
        return Color.hashCode_impl(this.green4) + b_2.b(this.green3, b_2.b(this.green2, b_2.b(this.green1, Color.hashCode_impl(this.green0) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // Builds "SuccessColorScheme(Green0=…, …, Green4=…)" and closes it with ')'.
        StringBuilder builder = new StringBuilder("SuccessColorScheme(Green0=");
        a_2.y(this.green0, ", Green1=", builder);
        a_2.y(this.green1, ", Green2=", builder);
        a_2.y(this.green2, ", Green3=", builder);
        a_2.y(this.green3, ", Green4=", builder);
        return a_2.q(')', this.green4, builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns early for the same instance. The instanceof check below also turns away null and
        // other types.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessColorScheme)) {
            return false;
        }
        SuccessColorScheme successColorScheme = (SuccessColorScheme) obj;
        return Color.equals_impl0(this.green0, successColorScheme.green0) && Color.equals_impl0(this.green1, successColorScheme.green1) && Color.equals_impl0(this.green2, successColorScheme.green2) && Color.equals_impl0(this.green3, successColorScheme.green3) && Color.equals_impl0(this.green4, successColorScheme.green4);
    }
}

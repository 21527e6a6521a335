package com.lorvotro.trumpetds.ui.theme;

import androidx.compose.animation.a_2;
import androidx.compose.material.b_2;
import androidx.compose.ui.graphics.Color;

/**
 * Immutable set of five blue shades, blue0 to blue4, each stored as the packed long of a Compose
 * Color.
 */
public final class BlueColorScheme {

    public final long blue0;

    public final long blue1;

    public final long blue2;

    public final long blue3;

    public final long blue4;

    public BlueColorScheme(long blue0, long blue1, long blue2, long blue3, long blue4) {
        this.blue0 = blue0;
        this.blue1 = blue1;
        this.blue2 = blue2;
        this.blue3 = blue3;
        this.blue4 = blue4;
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, so equal schemes hash alike.
        return Color.hashCode_impl(this.blue4) + b_2.b(this.blue3, b_2.b(this.blue2, b_2.b(this.blue1, Color.hashCode_impl(this.blue0) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // Builds "BlueColorScheme(Blue0=…, Blue1=…, …, Blue4=…)" and closes it with ')'.
        StringBuilder builder = new StringBuilder("BlueColorScheme(Blue0=");
        a_2.y(this.blue0, ", Blue1=", builder);
        a_2.y(this.blue1, ", Blue2=", builder);
        a_2.y(this.blue2, ", Blue3=", builder);
        a_2.y(this.blue3, ", Blue4=", builder);
        return a_2.q(')', this.blue4, builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns early for the same instance. The instanceof check below also turns away null and
        // other types.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlueColorScheme)) {
            return false;
        }
        BlueColorScheme blueColorScheme = (BlueColorScheme) obj;
        return Color.equals_impl0(this.blue0, blueColorScheme.blue0) && Color.equals_impl0(this.blue1, blueColorScheme.blue1) && Color.equals_impl0(this.blue2, blueColorScheme.blue2) && Color.equals_impl0(this.blue3, blueColorScheme.blue3) && Color.equals_impl0(this.blue4, blueColorScheme.blue4);
    }
}

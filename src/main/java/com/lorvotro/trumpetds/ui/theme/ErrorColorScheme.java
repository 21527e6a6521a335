package com.lorvotro.trumpetds.ui.theme;

import androidx.compose.animation.a_2;
import androidx.compose.material.b_2;
import androidx.compose.ui.graphics.Color;

/**
 * Immutable set of five error shades, red0 to red4, each stored as the packed long of a Compose
 * Color.
 */
public final class ErrorColorScheme {

    public final long red0;

    public final long red1;

    public final long red2;

    public final long red3;

    public final long red4;

    public ErrorColorScheme(long red0, long red1, long red2, long red3, long red4) {
        this.red0 = red0;
        this.red1 = red1;
        this.red2 = red2;
        this.red3 = red3;
        this.red4 = red4;
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, so equal schemes hash alike.
        return Color.hashCode_impl(this.red4) + b_2.b(this.red3, b_2.b(this.red2, b_2.b(this.red1, Color.hashCode_impl(this.red0) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // Builds "ErrorColorScheme(Red0=…, …, Red4=…)" and closes it with ')'.
        StringBuilder builder = new StringBuilder("ErrorColorScheme(Red0=");
        a_2.y(this.red0, ", Red1=", builder);
        a_2.y(this.red1, ", Red2=", builder);
        a_2.y(this.red2, ", Red3=", builder);
        a_2.y(this.red3, ", Red4=", builder);
        return a_2.q(')', this.red4, builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns early for the same instance. The instanceof check below also turns away null and
        // other types.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorColorScheme)) {
            return false;
        }
        ErrorColorScheme errorColorScheme = (ErrorColorScheme) obj;
        return Color.equals_impl0(this.red0, errorColorScheme.red0) && Color.equals_impl0(this.red1, errorColorScheme.red1) && Color.equals_impl0(this.red2, errorColorScheme.red2) && Color.equals_impl0(this.red3, errorColorScheme.red3) && Color.equals_impl0(this.red4, errorColorScheme.red4);
    }
}

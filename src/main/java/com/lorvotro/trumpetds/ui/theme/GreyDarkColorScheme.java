package com.lorvotro.trumpetds.ui.theme;

import androidx.compose.animation.a_2;
import androidx.compose.material.b_2;
import androidx.compose.ui.graphics.Color;

/**
 * Immutable set of five dark grey shades, dark0 to dark4, each stored as the packed long of a
 * Compose Color.
 */
public final class GreyDarkColorScheme {

    public final long dark0;

    public final long dark1;

    public final long dark2;

    public final long dark3;

    public final long dark4;

    public GreyDarkColorScheme(long dark0, long dark1, long dark2, long dark3, long dark4) {
        this.dark0 = dark0;
        this.dark1 = dark1;
        this.dark2 = dark2;
        this.dark3 = dark3;
        this.dark4 = dark4;
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, so two equal schemes always produce the same
        // hash.
        return Color.hashCode_impl(this.dark4) + b_2.b(this.dark3, b_2.b(this.dark2, b_2.b(this.dark1, Color.hashCode_impl(this.dark0) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // Builds "GreyDarkColorScheme(Dark0=…, …, Dark4=…)" and closes it with ')'.
        StringBuilder builder = new StringBuilder("GreyDarkColorScheme(Dark0=");
        a_2.y(this.dark0, ", Dark1=", builder);
        a_2.y(this.dark1, ", Dark2=", builder);
        a_2.y(this.dark2, ", Dark3=", builder);
        a_2.y(this.dark3, ", Dark4=", builder);
        return a_2.q(')', this.dark4, builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns early for the same instance. The instanceof check below also turns away null and
        // other types.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GreyDarkColorScheme)) {
            return false;
        }
        GreyDarkColorScheme greyDarkColorScheme = (GreyDarkColorScheme) obj;
        return Color.equals_impl0(this.dark0, greyDarkColorScheme.dark0) && Color.equals_impl0(this.dark1, greyDarkColorScheme.dark1) && Color.equals_impl0(this.dark2, greyDarkColorScheme.dark2) && Color.equals_impl0(this.dark3, greyDarkColorScheme.dark3) && Color.equals_impl0(this.dark4, greyDarkColorScheme.dark4);
    }
}

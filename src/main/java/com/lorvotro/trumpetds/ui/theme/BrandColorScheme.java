package com.lorvotro.trumpetds.ui.theme;

import androidx.compose.animation.a_2;
import androidx.compose.material.b_2;
import androidx.compose.ui.graphics.Color;

/**
 * Four brand shades. The fields are declared alphabetically, but the constructor, equals, hashCode
 * and toString all use darker, main, lighter, subtle.
 */
public final class BrandColorScheme {

    public final long darker;

    public final long lighter;

    public final long main;

    public final long subtle;

    /**
     * The argument order differs from the field order. Because all four are long, swapping main
     * and lighter would still compile.
     */
    public BrandColorScheme(long darker, long main, long lighter, long subtle) {
        this.darker = darker;
        this.main = main;
        this.lighter = lighter;
        this.subtle = subtle;
    }

    @Override
    public int hashCode() {
        return Color.hashCode_impl(this.subtle) + b_2.b(this.lighter, b_2.b(this.main, Color.hashCode_impl(this.darker) * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BrandColorScheme(Darker=");
        a_2.y(this.darker, ", Main=", builder);
        a_2.y(this.main, ", Lighter=", builder);
        a_2.y(this.lighter, ", Subtle=", builder);
        return a_2.q(')', this.subtle, builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandColorScheme)) {
            return false;
        }
        BrandColorScheme brandColorScheme = (BrandColorScheme) obj;
        return Color.equals_impl0(this.darker, brandColorScheme.darker) && Color.equals_impl0(this.main, brandColorScheme.main) && Color.equals_impl0(this.lighter, brandColorScheme.lighter) && Color.equals_impl0(this.subtle, brandColorScheme.subtle);
    }
}

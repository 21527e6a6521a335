package com.lorvotro.trumpetds.ui.theme;

import androidx.compose.animation.a_2;
import androidx.compose.material.b_2;
import androidx.compose.ui.graphics.Color;

/**
 * Immutable set of five light grey shades, light0 to light4, each stored as the packed long of a
 * Compose Color.
 */
public final class GreyLightColorScheme {

    public final long light0;

    public final long light1;

    public final long light2;

    public final long light3;

    public final long light4;

    public GreyLightColorScheme(long light0, long light1, long light2, long light3, long light4) {
        this.light0 = light0;
        this.light1 = light1;
        this.light2 = light2;
        this.light3 = light3;
        this.light4 = light4;
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, so two equal schemes always produce the same
        // hash.
        return Color.hashCode_impl(this.light4) + b_2.b(this.light3, b_2.b(this.light2, b_2.b(this.light1, Color.hashCode_impl(this.light0) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // Builds "GreyLightColorScheme(Light0=…, …, Light4=…)" and closes it with ')'.
        StringBuilder builder = new StringBuilder("GreyLightColorScheme(Light0=");
        a_2.y(this.light0, ", Light1=", builder);
        a_2.y(this.light1, ", Light2=", builder);
        a_2.y(this.light2, ", Light3=", builder);
        a_2.y(this.light3, ", Light4=", builder);
        return a_2.q(')', this.light4, builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns early for the same instance. The instanceof check below also turns away null and
        // other types.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GreyLightColorScheme)) {
            return false;
        }
        GreyLightColorScheme greyLightColorScheme = (GreyLightColorScheme) obj;
        return Color.equals_impl0(this.light0, greyLightColorScheme.light0) && Color.equals_impl0(this.light1, greyLightColorScheme.light1) && Color.equals_impl0(this.light2, greyLightColorScheme.light2) && Color.equals_impl0(this.light3, greyLightColorScheme.light3) && Color.equals_impl0(this.light4, greyLightColorScheme.light4);
    }
}

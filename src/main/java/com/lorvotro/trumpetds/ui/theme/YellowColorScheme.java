package com.lorvotro.trumpetds.ui.theme;

import androidx.compose.ui.graphics.Color;

/**
 * Immutable set of five yellow shades. Each shade is held as a packed Compose Color long.
 */
public final class YellowColorScheme {
    public final long yellow0;

    public final long yellow1;

    public final long yellow2;

    public final long yellow3;

    public final long yellow4;

    public YellowColorScheme(long yellow0, long yellow1, long yellow2, long yellow3, long yellow4) {
        this.yellow0 = yellow0;
        this.yellow1 = yellow1;
        this.yellow2 = yellow2;
        this.yellow3 = yellow3;
        this.yellow4 = yellow4;
    }

    /**
     * Covers exactly the fields that equals checks, from yellow0 to yellow4, so equal schemes
     * share a hash.
     */
    @Override
    public final int hashCode() {
        return Color.hashCode_impl(this.yellow4) + androidx.compose.material.b_2.b(this.yellow3, androidx.compose.material.b_2.b(this.yellow2, androidx.compose.material.b_2.b(this.yellow1, Color.hashCode_impl(this.yellow0) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Labels print as Yellow0 and so on, capitalized unlike the field names.
        StringBuilder sb = new StringBuilder("YellowColorScheme(Yellow0=");
        androidx.compose.animation.a_2.y(this.yellow0, ", Yellow1=", sb);
        androidx.compose.animation.a_2.y(this.yellow1, ", Yellow2=", sb);
        androidx.compose.animation.a_2.y(this.yellow2, ", Yellow3=", sb);
        androidx.compose.animation.a_2.y(this.yellow3, ", Yellow4=", sb);
        return androidx.compose.animation.a_2.q(')', this.yellow4, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, this instanceof test keeps equals symmetric.
        if (!(obj instanceof YellowColorScheme)) {
            return false;
        }
        YellowColorScheme yellowColorScheme = (YellowColorScheme) obj;
        // Checks each shade in order and stops at the first mismatch.
        if (!Color.equals_impl0(this.yellow0, yellowColorScheme.yellow0)) {
            return false;
        }
        if (!Color.equals_impl0(this.yellow1, yellowColorScheme.yellow1)) {
            return false;
        }
        if (!Color.equals_impl0(this.yellow2, yellowColorScheme.yellow2)) {
            return false;
        }
        if (!Color.equals_impl0(this.yellow3, yellowColorScheme.yellow3)) {
            return false;
        }
        if (!Color.equals_impl0(this.yellow4, yellowColorScheme.yellow4)) {
            return false;
        }
        return true;
    }
}

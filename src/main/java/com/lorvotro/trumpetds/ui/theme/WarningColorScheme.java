package com.lorvotro.trumpetds.ui.theme;

import androidx.compose.ui.graphics.Color;

/**
 * Immutable set of five orange shades. Each shade is stored as a packed Compose Color long.
 */
public final class WarningColorScheme {
    public final long orange0;

    public final long orange1;

    public final long orange2;

    public final long orange3;

    public final long orange4;

    public WarningColorScheme(long orange0, long orange1, long orange2, long orange3, long orange4) {
        this.orange0 = orange0;
        this.orange1 = orange1;
        this.orange2 = orange2;
        this.orange3 = orange3;
        this.orange4 = orange4;
    }

    /**
     * Hashes the same five fields that equals compares, from orange0 to orange4. Equal schemes
     * therefore always hash alike.
     */
    @Override
    public final int hashCode() {
        return Color.hashCode_impl(this.orange4) + androidx.compose.material.b_2.b(this.orange3, androidx.compose.material.b_2.b(this.orange2, androidx.compose.material.b_2.b(this.orange1, Color.hashCode_impl(this.orange0) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The printed labels are capitalized, as in Orange0, though the fields are lowercase.
        StringBuilder sb = new StringBuilder("WarningColorScheme(Orange0=");
        androidx.compose.animation.a_2.y(this.orange0, ", Orange1=", sb);
        androidx.compose.animation.a_2.y(this.orange1, ", Orange2=", sb);
        androidx.compose.animation.a_2.y(this.orange2, ", Orange3=", sb);
        androidx.compose.animation.a_2.y(this.orange3, ", Orange4=", sb);
        return androidx.compose.animation.a_2.q(')', this.orange4, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this check keeps equals symmetric.
        if (!(obj instanceof WarningColorScheme)) {
            return false;
        }
        WarningColorScheme warningColorScheme = (WarningColorScheme) obj;
        // Compares shade by shade and returns at the first difference.
        if (!Color.equals_impl0(this.orange0, warningColorScheme.orange0)) {
            return false;
        }
        if (!Color.equals_impl0(this.orange1, warningColorScheme.orange1)) {
            return false;
        }
        if (!Color.equals_impl0(this.orange2, warningColorScheme.orange2)) {
            return false;
        }
        if (!Color.equals_impl0(this.orange3, warningColorScheme.orange3)) {
            return false;
        }
        if (!Color.equals_impl0(this.orange4, warningColorScheme.orange4)) {
            return false;
        }
        return true;
    }
}

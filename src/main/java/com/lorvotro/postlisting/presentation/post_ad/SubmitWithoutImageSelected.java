/*
 * Immutable action with one boolean flag that implements both PostAdAction and PostAdAction2;
 * equality, hashing and text depend only on that flag.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public final class SubmitWithoutImageSelected implements PostAdAction, PostAdAction2 {
    public final boolean confirmed;

    public SubmitWithoutImageSelected(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public final String toString() {
        return "SubmitWithoutImageSelected(confirmed=" + this.confirmed + ')';
    }

    @Override
    public final int hashCode() {
        // Mirrors Boolean.hashCode: true gives 1231, false gives 1237, matching equals.
        boolean z = this.confirmed;
        if (z) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubmitWithoutImageSelected)) {
            return false;
        }
        // Past the identity and type checks, only the flag decides: two instances built with false
        // are equal.
        if (this.confirmed != ((SubmitWithoutImageSelected) other).confirmed) {
            return false;
        }
        return true;
    }
}

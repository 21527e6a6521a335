/*
 * Action value with one flag, imageLessSubmitConfirmed; equality, hashing and text depend on it
 * alone, so SubmitAd(true) and SubmitAd(false) are the only two distinct values.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import compose.ComposeHelper;

public final class SubmitAd implements PostAdAction {
    public final boolean imageLessSubmitConfirmed;

    public SubmitAd(boolean imageLessSubmitConfirmed) {
        this.imageLessSubmitConfirmed = imageLessSubmitConfirmed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitAd)) {
            return false;
        }
        if (this.imageLessSubmitConfirmed == ((SubmitAd) obj).imageLessSubmitConfirmed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns Boolean.hashCode's values, 1231 for true and 1237 for false, matching equals.
        if (this.imageLessSubmitConfirmed) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        // ComposeHelper is handed the builder, the flag and the closing parenthesis, and its
        // result is returned as the text.
        return ComposeHelper.appendBooleanAndChar(new StringBuilder("SubmitAd(imageLessSubmitConfirmed="), this.imageLessSubmitConfirmed, ')');
    }
}

/*
 * Action value holding only a confirmed flag, so there are just two distinct values, true and
 * false.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import compose.ComposeHelper;

public final class ResetFormSelected implements PostAdAction2 {
    public final boolean confirmed;

    public ResetFormSelected(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetFormSelected)) {
            return false;
        }
        if (this.confirmed == ((ResetFormSelected) obj).confirmed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, keeping the hash
        // consistent with equals.
        if (this.confirmed) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return ComposeHelper.appendBooleanAndChar(new StringBuilder("ResetFormSelected(confirmed="), this.confirmed, ')');
    }
}

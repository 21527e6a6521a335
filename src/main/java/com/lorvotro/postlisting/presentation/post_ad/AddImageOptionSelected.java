/*
 * Immutable action value holding one int option id; equality, hashing and the text form all derive
 * from optionId alone.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public final class AddImageOptionSelected implements PostAdAction2 {
    public final int optionId;

    public AddImageOptionSelected(int optionId) {
        this.optionId = optionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddImageOptionSelected)) {
            return false;
        }
        if (this.optionId == ((AddImageOptionSelected) obj).optionId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returning the int itself agrees with equals, since equal ids give equal hashes; optionId
        // 2 hashes to 2.
        return this.optionId;
    }

    @Override
    public final String toString() {
        return "AddImageOptionSelected(optionId=" + this.optionId + ")";
    }
}

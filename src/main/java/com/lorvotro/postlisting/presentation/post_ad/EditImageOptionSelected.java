/*
 * Immutable action value pairing a long fileName with an int optionId; both fields take part in
 * equality, hashing and the text form.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public final class EditImageOptionSelected implements PostAdAction2 {
    public final long fileName;
    public final int optionId;

    public EditImageOptionSelected( long fileName, int optionId) {
        this.fileName = fileName;
        this.optionId = optionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditImageOptionSelected)) {
            return false;
        }
        EditImageOptionSelected editImageOptionSelected = (EditImageOptionSelected) obj;
        if (this.fileName == editImageOptionSelected.fileName && this.optionId == editImageOptionSelected.optionId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.fileName;
        // Folds the long's high and low halves together as Long.hashCode does, then combines with
        // optionId through the 31 multiplier; fileName 5 with optionId 2 gives 5 * 31 + 2 = 157.
        return (((int) (value ^ (value >>> 32))) * 31) + this.optionId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EditImageOptionSelected(fileName=");
        builder.append(this.fileName);
        builder.append(", optionId=");
        return builder.append(this.optionId).append(')').toString();
    }
}

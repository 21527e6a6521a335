/*
 * Immutable ImageAction holding a single long fileName; instances compare by that value rather
 * than by identity.
 */
package com.lorvotro.postlisting.presentation.post_ad;

/**
 * Equality, hashing and text use the long fileName, so they stay consistent with
 * each other.
 */
public final class ConfirmRemoveImage implements ImageAction {
    public final long fileName;

    public ConfirmRemoveImage(long fileName) {
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmRemoveImage)) {
            return false;
        }
        // Primitive comparison: two actions built separately with the same fileName, such as 42
        // and 42, are equal, and null or any other ImageAction kind is not.
        return this.fileName == ((ConfirmRemoveImage) other).fileName;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.fileName);
    }

    @Override
    public final String toString() {
        return "ConfirmRemoveImage(fileName=" + this.fileName + ')';
    }
}

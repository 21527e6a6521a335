/*
 * Immutable ImageAction holding one long fileName, compared by value rather than identity.
 */
package com.lorvotro.postlisting.presentation.post_ad;

/**
 * Equality, hashing and text use the long fileName, so they stay consistent with
 * each other.
 */
public final class OpenImageOptions implements ImageAction {
    public final long fileName;

    public OpenImageOptions(long fileName) {
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Checks the exact class, so OpenImageOptions(5) never equals ConfirmRemoveImage(5)
        // despite the same fileName.
        if (!(other instanceof OpenImageOptions)) {
            return false;
        }
        return this.fileName == ((OpenImageOptions) other).fileName;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: equal fileName values always give equal hashes.
        return Long.hashCode(this.fileName);
    }

    @Override
    public final String toString() {
        return "OpenImageOptions(fileName=" + this.fileName + ')';
    }
}

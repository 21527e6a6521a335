package com.lorvotro.postlisting.presentation.post_ad;

/**
 * Equality, hashing and text use the long fileName, so they stay consistent with
 * each other.
 */
public final class RemoveImage implements ImageAction {
    public final long fileName;

    public RemoveImage(long fileName) {
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveImage)) {
            return false;
        }
        return this.fileName == ((RemoveImage) other).fileName;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.fileName);
    }

    @Override
    public final String toString() {
        return "RemoveImage(fileName=" + this.fileName + ')';
    }
}

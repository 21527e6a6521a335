package com.lorvotro.postlisting.presentation.post_ad;

import imagefile.FileName;

/**
 * Equality, hashing and text all go through FileName's helpers, so they stay consistent with
 * FileName's own rules.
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
        return FileName.equalsImpl(this.fileName, ((RemoveImage) other).fileName);
    }

    @Override
    public final int hashCode() {
        return FileName.hashCodeImpl(this.fileName);
    }

    @Override
    public final String toString() {
        return "RemoveImage(fileName=" + FileName.toStringImpl(this.fileName) + ')';
    }
}

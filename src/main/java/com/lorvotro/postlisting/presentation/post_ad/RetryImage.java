package com.lorvotro.postlisting.presentation.post_ad;

import images.FileName;

/**
 * Action carrying one image's fileName. Equality and hashing both go through FileName's helpers,
 * so two instances with the same fileName are equal and hash the same.
 */
public final class RetryImage implements ImageAction {
    public final long fileName;

    public RetryImage( long fileName) {
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryImage)) {
            return false;
        }
        RetryImage retryImage = (RetryImage) obj;
        // equalsImpl here must stay paired with hashCodeImpl in hashCode, or equal actions could
        // land in different hash buckets.
        if (!FileName.equalsImpl(this.fileName, retryImage.fileName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return FileName.hashCodeImpl(this.fileName);
    }

    @Override
    public final String toString() {
        return "RetryImage(fileName=" + FileName.toStringImpl(this.fileName) + ')';
    }
}

package com.lorvotro.postlisting.presentation.post_ad;

/**
 * Action carrying one image's fileName. Equality and hashing both use the long fileName,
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
        if (this.fileName != retryImage.fileName) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.fileName);
    }

    @Override
    public final String toString() {
        return "RetryImage(fileName=" + this.fileName + ')';
    }
}

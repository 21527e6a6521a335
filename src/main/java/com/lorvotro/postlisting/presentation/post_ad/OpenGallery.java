/*
 * Post-ad effect carrying one int, currentCount, as given to the constructor; equality, hashing
 * and the text form use it alone.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public final class OpenGallery extends PostAdEffect {
    public final int currentCount;

    public OpenGallery(int number) {
        this.currentCount = number;
    }

    @Override
    public final String toString() {
        return "OpenGallery(currentCount=" + this.currentCount + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenGallery)) {
            return false;
        }
        if (this.currentCount != ((OpenGallery) other).currentCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, consistent with equals; currentCount 3 hashes to 3.
        return this.currentCount;
    }
}

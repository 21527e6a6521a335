package com.lorvotro.postlisting.presentation.post_ad;

/**
 * Action for one image's fileName. Equality and hashing both use the long fileName, as in
 * RetryImage, so the two methods must change together.
 */
public final class SetImageAsDefault implements ImageAction {
    public final long fileName;

    public SetImageAsDefault( long fileName) {
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetImageAsDefault)) {
            return false;
        }
        SetImageAsDefault setImageAsDefault = (SetImageAsDefault) obj;
        if (this.fileName != setImageAsDefault.fileName) {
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
        return "SetImageAsDefault(fileName=" + this.fileName + ')';
    }
}

package com.lorvotro.postlisting.presentation.post_ad;

import images.FileName;

/**
 * Action for one image's fileName. Equality and hashing are delegated to FileName's helpers, as in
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
        if (!FileName.equalsImpl(this.fileName, setImageAsDefault.fileName)) {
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
        return "SetImageAsDefault(fileName=" + FileName.toStringImpl(this.fileName) + ')';
    }
}

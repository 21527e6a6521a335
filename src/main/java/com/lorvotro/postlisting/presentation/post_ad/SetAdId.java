/*
 * Action value holding one long ad id; equality, hashing and the text form use only adId.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import compose.ComposeHelper;

public final class SetAdId implements PostAdAction {
    public final long adId;

    public SetAdId(long adId) {
        this.adId = adId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetAdId)) {
            return false;
        }
        SetAdId setAdId = (SetAdId) obj;
        if (this.adId == setAdId.adId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.adId;
        // Same half-folding as Long.hashCode: adId 7 gives 7, and any value whose two 32-bit
        // halves are equal gives 0.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SetAdId(adId=");
        return ComposeHelper.appendLongAndChar(')', this.adId, builder);
    }
}

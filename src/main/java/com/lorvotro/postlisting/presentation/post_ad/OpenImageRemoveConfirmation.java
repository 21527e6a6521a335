/*
 * Post-ad effect naming one image by its long fileName; equality and hashing use only that value.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import compose.ComposeHelper;

public final class OpenImageRemoveConfirmation extends PostAdEffect {
    public final long fileName;

    public OpenImageRemoveConfirmation(long fileName) {
        this.fileName = fileName;
    }

    @Override
    public final int hashCode() {
        long value = this.fileName;
        // XOR of the two 32-bit halves, the same value Long.hashCode gives; fileName 4294967297,
        // which is 2^32 + 1, gives 1 ^ 1 = 0.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OpenImageRemoveConfirmation(fileName=");
        // ComposeHelper receives the char before the long, the reverse of appendBooleanAndChar's
        // argument order.
        return ComposeHelper.appendLongAndChar(')', this.fileName, builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenImageRemoveConfirmation)) {
            return false;
        }
        long value = this.fileName;
        if (value == ((OpenImageRemoveConfirmation) other).fileName) {
            return true;
        }
        return false;
    }
}

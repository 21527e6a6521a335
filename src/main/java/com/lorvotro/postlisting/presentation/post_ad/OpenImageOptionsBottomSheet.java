/*
 * Post-ad effect carrying a long fileName and an isError flag; both fields drive equals, hashCode
 * and toString, so changing one field means updating all three methods.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import compose.ComposeHelper;

public final class OpenImageOptionsBottomSheet extends PostAdEffect {
    public final long fileName;
    public final boolean isError;

    @Override
    public final int hashCode() {
        long value = this.fileName;
        // Long.hashCode-style fold of fileName, times 31, plus Boolean.hashCode of isError;
        // fileName 2 with isError true gives 2 * 31 + 1231 = 1293.
        return (int) (value ^ (value >>> 32)) * 31 + (this.isError ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OpenImageOptionsBottomSheet(fileName=");
        builder.append(this.fileName);
        builder.append(", isError=");
        // The returned text comes from ComposeHelper, handed the builder, the flag and the closing
        // parenthesis.
        return ComposeHelper.appendBooleanAndChar(builder, this.isError, ')');
    }

    public OpenImageOptionsBottomSheet( long fileName, boolean isError) {
        this.fileName = fileName;
        this.isError = isError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean isSameType = other instanceof OpenImageOptionsBottomSheet;
        if (!isSameType) {
            return false;
        }
        if (this.fileName != ((OpenImageOptionsBottomSheet) other).fileName) {
            return false;
        }
        if (this.isError != ((OpenImageOptionsBottomSheet) other).isError) {
            return false;
        }
        return true;
    }
}

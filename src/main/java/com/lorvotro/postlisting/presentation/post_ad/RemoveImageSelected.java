/*
 * Action value naming one image by long fileName plus a confirmed flag; equals, hashCode and
 * toString each use both fields.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import compose.ComposeHelper;

public final class RemoveImageSelected implements PostAdAction2 {
    public final boolean confirmed;
    public final long fileName;

    public RemoveImageSelected( long fileName, boolean confirmed) {
        this.fileName = fileName;
        this.confirmed = confirmed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveImageSelected)) {
            return false;
        }
        RemoveImageSelected removeImageSelected = (RemoveImageSelected) obj;
        // Two instances for the same file differ when one is confirmed and the other not, so a
        // confirmed request never equals an unconfirmed one.
        if (this.fileName != removeImageSelected.fileName || this.confirmed != removeImageSelected.confirmed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long value = this.fileName;
        // fileName 1 with confirmed false gives 1 * 31 + 1237 = 1268.
        return (((int) (value ^ (value >>> 32))) * 31) + (this.confirmed ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RemoveImageSelected(fileName=");
        builder.append(this.fileName);
        builder.append(", confirmed=");
        return ComposeHelper.appendBooleanAndChar(builder, this.confirmed, ')');
    }
}

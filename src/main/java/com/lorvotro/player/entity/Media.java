/*
 * Serializable media entry pairing an optional thumbnail with a required source; equality, hashing
 * and toString all cover both fields.
 */
package com.lorvotro.player.entity;

import androidx.constraintlayout.motion.widget.TextConcat;

import java.io.Serializable;

import jo.Intrinsics;

public final class Media implements Serializable {
    public final String thumbnail;
    public final String src;

    public Media(String thumbnail, String src) {
        // Only src is checked; thumbnail may be null.
        Intrinsics.checkNotNullParameter(src, "src");
        this.thumbnail = thumbnail;
        this.src = src;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Media)) {
                return false;
            }
            Media media = (Media) obj;
            if (!Intrinsics.areEqual(this.thumbnail, media.thumbnail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.src, media.src)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.thumbnail;
        // Hash is src's hash plus 31 times the thumbnail's hash, with a null thumbnail counting as
        // 0, so a Media without a thumbnail hashes exactly like its src.
        return this.src.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public String toString() {
        return TextConcat.concat("Media(thumbnail=", this.thumbnail, ", src=", this.src, ")");
    }
}

/*
 * Width and height in pixels, read from JSON by Gson and carried through Parcels. A missing key
 * leaves its int at 0, so any code that divides by these values has to allow for zero.
 */
package com.lorvotro.mobile.items.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** Pixel size of a listing image at full size. */
public class FullSizeDimension implements Parcelable {
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    /**
     * No-arg constructor, so Gson or any caller can create an empty instance whose sizes are both
     * 0.
     */
    public FullSizeDimension() {
    }

    /**
     * Reads width before height, the order writeToParcel writes them.
     */
    protected FullSizeDimension(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FullSizeDimension> CREATOR = new Creator<FullSizeDimension>() {
        @Override
        public FullSizeDimension createFromParcel(Parcel in) {
            return new FullSizeDimension(in);
        }

        @Override
        public FullSizeDimension[] newArray(int size) {
            return new FullSizeDimension[size];
        }
    };
}

/*
 * Public quality, width and height integers bound to keys of the same names, all set together by
 * the constructor with no range checks.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class ImageSettings {
    @SerializedName(value = "quality")
    public int quality;
    @SerializedName(value = "width")
    public int width;
    @SerializedName(value = "height")
    public int height;

    public ImageSettings(int quality, int width, int height) {
        this.quality = quality;
        this.width = width;
        this.height = height;
    }
}

/*
 * Holds a banner's title, banner and url strings as mapped from JSON by Gson through
 * @SerializedName, and lets the object travel in an Android Parcel. writeToParcel writes the three
 * strings in the order title, banner, url, and the Parcel constructor reads them back in that same
 * order.
 */
package com.lorvotro.mobile.feature.home_serp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Banner(
        @SerializedName("title")
        val title: String?,
        @SerializedName("banner")
        val banner: String?,
        @SerializedName("url")
        val url: String?) : Parcelable {

    /**
     * The read order must match writeToParcel exactly, or the fields come back swapped.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(banner)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = object : Parcelable.Creator<Banner> {
            override fun createFromParcel(source: Parcel): Banner = Banner(source)
            // Returns a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
        }
    }

}

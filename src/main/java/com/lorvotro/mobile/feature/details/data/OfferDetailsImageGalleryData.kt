/*
 * Describes one image in the offer details gallery by its address, and lets that single string be
 * saved into and restored from an Android Parcel. Rows are tagged with an image-gallery layout id
 * and a span of -10.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

class OfferDetailsImageGalleryData(val mUrl: String) : BaseRecyclerData {

    /** The image's address, as the gallery row holders read it. */
    val url: String get() = mUrl
    /**
     * Returns the same stored string as url; the two accessors never differ.
     */
    val imageUrl: String get() = mUrl

    override val span = -10

    override val type = R.layout.offer_details_image_gallery

    /**
     * Reads back the one string that writeToParcel stores. The !! throws if the parcel held a null
     * there.
     */
    constructor(source: Parcel) : this(
            source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsImageGalleryData> = object : Parcelable.Creator<OfferDetailsImageGalleryData> {
            override fun createFromParcel(source: Parcel): OfferDetailsImageGalleryData {
                return OfferDetailsImageGalleryData(source)
            }

            override fun newArray(size: Int): Array<OfferDetailsImageGalleryData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

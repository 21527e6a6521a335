/*
 * Holds the image list for an offer's gallery row and parcels it as a plain list, so the image
 * order survives a round trip.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

class OfferDetailsGalleryData(val images: List<OfferDetailsImageGalleryData>) : Parcelable, BaseRecyclerData {

    override val span: Int
        get() = -10
    override val type: Int
        get() = R.layout.offer_details_gallery

    /**
     * Fills a fresh ArrayList with readList, using the image class's loader to rebuild each
     * element; an empty written list gives an empty gallery.
     */
    constructor(source: Parcel) : this(ArrayList<OfferDetailsImageGalleryData>().apply {
        source.readList(this, OfferDetailsImageGalleryData::class.java.classLoader)
    })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Uses writeList, so each image must be a type Parcel can write, such as a Parcelable.
        dest.writeList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsGalleryData> = OfferDetailsGalleryCreator()

    }

    class OfferDetailsGalleryCreator : Parcelable.Creator<OfferDetailsGalleryData> {
        override fun createFromParcel(source: Parcel): OfferDetailsGalleryData {
            return OfferDetailsGalleryData(source)
        }

        override fun newArray(size: Int): Array<OfferDetailsGalleryData?> {
            return arrayOfNulls(size)
        }
    }
}

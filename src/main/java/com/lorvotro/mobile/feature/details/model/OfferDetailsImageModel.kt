package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One image of an offer's details (used by OfferDetailsModel, which shows the
 * first one's thumbnail).
 */
data class OfferDetailsImageModel(val thumbnail: String) : Parcelable {

    constructor(source: Parcel) : this(source.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumbnail)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OfferDetailsImageModel> {
        override fun createFromParcel(parcel: Parcel) = OfferDetailsImageModel(parcel)

        override fun newArray(size: Int): Array<OfferDetailsImageModel?> = arrayOfNulls(size)
    }
}

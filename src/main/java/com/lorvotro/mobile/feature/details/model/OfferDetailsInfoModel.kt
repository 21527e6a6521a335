package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The seller's or shop's info block of an offer's details (used by
 * OfferDetailsModel, which only carries it through a Parcel and compares it).
 */
class OfferDetailsInfoModel() : Parcelable {

    /** The seller's or shop's id, as the offer's analytics events report it. */
    var id: Long? = null

    constructor(source: Parcel) : this() {
        id = source.readValue(Long::class.java.classLoader) as Long?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OfferDetailsInfoModel> {
        override fun createFromParcel(parcel: Parcel) = OfferDetailsInfoModel(parcel)

        override fun newArray(size: Int): Array<OfferDetailsInfoModel?> = arrayOfNulls(size)
    }
}

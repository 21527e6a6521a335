package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The seller's or shop's info block of an offer's details (written from its caller,
 * OfferDetailsModel, which only carries it through a Parcel and compares it).
 */
class OfferDetailsInfoModel() : Parcelable {

    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OfferDetailsInfoModel> {
        override fun createFromParcel(parcel: Parcel) = OfferDetailsInfoModel(parcel)

        override fun newArray(size: Int): Array<OfferDetailsInfoModel?> = arrayOfNulls(size)
    }
}

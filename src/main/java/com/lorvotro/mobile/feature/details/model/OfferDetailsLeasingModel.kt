package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An offer's leasing terms in its details. No view holder shows its rows, so it holds no fields.
 */
class OfferDetailsLeasingModel() : Parcelable {

    constructor(@Suppress("UNUSED_PARAMETER") source: Parcel) : this()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferDetailsLeasingModel> = object : Parcelable.Creator<OfferDetailsLeasingModel> {
            override fun createFromParcel(source: Parcel): OfferDetailsLeasingModel = OfferDetailsLeasingModel(source)
            override fun newArray(size: Int): Array<OfferDetailsLeasingModel?> = arrayOfNulls(size)
        }
    }
}

/*
 * A Parcelable with no state: writing puts nothing into the Parcel and reading takes nothing out,
 * so every instance comes back as a fresh empty one.
 */
package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The summary half of an offer's certificate. Nothing reads its fields yet, so it holds none.
 */
class OfferDetailsCertificateSummaryModel() : Parcelable {

    constructor(@Suppress("UNUSED_PARAMETER") source: Parcel) : this()

    override fun describeContents() = 0

    /**
     * Writes nothing, so the Parcel constructor reads nothing; a new field needs its write here
     * and its read there, in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferDetailsCertificateSummaryModel> = object : Parcelable.Creator<OfferDetailsCertificateSummaryModel> {
            override fun createFromParcel(source: Parcel): OfferDetailsCertificateSummaryModel = OfferDetailsCertificateSummaryModel(source)
            override fun newArray(size: Int): Array<OfferDetailsCertificateSummaryModel?> = arrayOfNulls(size)
        }
    }
}

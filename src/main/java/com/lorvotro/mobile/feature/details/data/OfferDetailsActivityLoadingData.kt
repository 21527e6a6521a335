/*
 * Carries a single loading flag for a list item bound to the loading layout, storing it as an int
 * in the parcel. The no-argument constructor always starts in the loading state.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

class OfferDetailsActivityLoadingData : Parcelable, BaseRecyclerData {
    val isLoading: Boolean

    constructor() {
        isLoading = true
    }

    constructor(source: Parcel) {
        val tmp = source.readInt()
        // Decodes strictly: 1 gives true, and every other int, for example 0 or 2, gives false.
        isLoading = tmp == 1
    }

    private constructor(loading: Boolean) {
        isLoading = loading
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 or 0, matching the decode in the Parcel constructor.
        parcel.writeInt(if (isLoading) 1 else 0)
    }

    override val type = R.layout.offer_details_activity_loading
    override val span = -10

    companion object OfferDetailsActivityLoadingDataCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsActivityLoadingData> = object : Parcelable.Creator<OfferDetailsActivityLoadingData> {
            override fun createFromParcel(source: Parcel): OfferDetailsActivityLoadingData = OfferDetailsActivityLoadingData(source)
            override fun newArray(size: Int): Array<OfferDetailsActivityLoadingData?> = arrayOfNulls(size)
        }
    }
}

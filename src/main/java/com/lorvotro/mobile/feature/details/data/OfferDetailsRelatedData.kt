/*
 * Wraps an offer for the related-offers section. Unlike most details rows, it uses a span of 1.
 * The offer's fields are written into the parcel inline, and the constructor reads them back
 * directly through OfferDetailsData.CREATOR.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

class OfferDetailsRelatedData(val offer: OfferDetailsData) : BaseRecyclerData {

    override val span: Int = 1

    override val type: Int = R.layout.offer_details_related

    constructor(source: Parcel) : this(
            OfferDetailsData.CREATOR.createFromParcel(source)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written without a class name header so that CREATOR.createFromParcel can read it back directly
        offer.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsRelatedData> = object : Parcelable.Creator<OfferDetailsRelatedData> {
            override fun createFromParcel(source: Parcel): OfferDetailsRelatedData {
                return OfferDetailsRelatedData(source)
            }

            override fun newArray(size: Int): Array<OfferDetailsRelatedData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Data for an offer-details row that has no fields, only its layout. Parceling writes nothing and
 * reads nothing, so a round trip just makes a new instance.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

class OfferDetailsFataData() : Parcelable, BaseRecyclerData {
    override val span: Int
        get() = -10
    override val type: Int
        get() = R.layout.offer_details_fata

    /**
     * Ignores the Parcel because writeToParcel writes no bytes.
     */
    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsFataData> = OfferDetailsFataCreator()
    }

    class OfferDetailsFataCreator : Parcelable.Creator<OfferDetailsFataData> {
        override fun createFromParcel(source: Parcel): OfferDetailsFataData {
            return OfferDetailsFataData(source)
        }

        override fun newArray(size: Int): Array<OfferDetailsFataData?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Marks a "not found" row in the details list. It has no fields, so parcelling writes nothing and
 * reading consumes nothing.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

class OfferDetailsNotFoundData : BaseRecyclerData {

    override val span = -10

    override val type = R.layout.offer_details_not_found

    constructor()

    /**
     * Ignores the parcel completely. This works only because writeToParcel writes no bytes for
     * this item.
     */
    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsNotFoundData> = object : Parcelable.Creator<OfferDetailsNotFoundData> {
            override fun createFromParcel(source: Parcel): OfferDetailsNotFoundData {
                return OfferDetailsNotFoundData(source)
            }

            override fun newArray(size: Int): Array<OfferDetailsNotFoundData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

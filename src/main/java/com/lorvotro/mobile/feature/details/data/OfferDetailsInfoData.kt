/*
 * Carries an offer id and whether the offer is the viewer's own as an info row. writeToParcel and
 * the Parcel constructor must read and write the long first, then the flag.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

class OfferDetailsInfoData(val offerId: Long, val isOwnOffer: Boolean) : Parcelable, BaseRecyclerData {

    override val span = -10

    override val type = R.layout.offer_details_info

    /**
     * The flag comes back as true only for exactly 1. A stored 0, or any other number, restores as
     * false.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(offerId)
        // Booleans travel as 1 or 0, matching the 1 == check when read back.
        dest.writeInt((if (isOwnOffer) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsInfoData> = object : Parcelable.Creator<OfferDetailsInfoData> {
            override fun createFromParcel(source: Parcel): OfferDetailsInfoData {
                return OfferDetailsInfoData(source)
            }

            override fun newArray(size: Int): Array<OfferDetailsInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }

}

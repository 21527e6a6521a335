/*
 * Wraps one listing as a recycler row whose identity is the listing itself: equals and hashCode
 * both delegate to offer, so two rows holding equal listings compare equal. The listing goes into
 * a Parcel as a nested Parcelable in writeToParcel and is read back by the Parcel constructor that
 * CREATOR calls.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.items.OfferDetailItem

open class SerpOfferItemData(val offer: OfferDetailItem.Listing) : BaseRecyclerData {
    override fun hashCode(): Int {
        return offer.hashCode()
    }

    override val span: Int get() = 1

    override val type: Int get() = VIEW_TYPE

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(offer, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SerpOfferItemData)
            return false

        return offer == other.offer
    }

    /**
     * Reads the nested value with the listing class's loader; a null read throws on the !! rather
     * than building a row without an offer.
     */
    constructor(source: Parcel) : this(source.readParcelable<OfferDetailItem.Listing>(OfferDetailItem.Listing::class.java.classLoader)!!)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SerpOfferItemData> = object : Parcelable.Creator<SerpOfferItemData> {
            override fun createFromParcel(source: Parcel): SerpOfferItemData {
                return SerpOfferItemData(source)
            }

            override fun newArray(size: Int): Array<SerpOfferItemData?> {
                return arrayOfNulls(size)
            }
        }

        const val VIEW_TYPE = R.layout.item_offer
    }
}

/*
 * Wraps one OfferDetailItem.Listing as a row tied to the item_offer layout and parcels it by
 * nesting the listing. Rows are compared by their listing, so two wrappers of equal listings count
 * as the same row.
 */
package com.lorvotro.mobile.feature.serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.items.OfferDetailItem

class SerpOfferItemData(val offer: OfferDetailItem.Listing) : BaseRecyclerData, Parcelable {

    /**
     * The offer round-trips as a parcelable (OfferDetailItem.Listing is Parcelable). The cast fails
     * unless the stored object is an OfferDetailItem.Listing.
     */
    constructor(source: Parcel) : this(source.readParcelable<OfferDetailItem.Listing>(OfferDetailItem.Listing::class.java.classLoader) as OfferDetailItem.Listing)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SerpOfferItemData> = SerpOfferItemCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the listing's class name and contents; the Parcel constructor reads it back with
        // the listing's class loader.
        dest.writeParcelable(offer, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Equality and hashCode both come from offer alone, which keeps them consistent for hashed
     * collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is SerpOfferItemData -> offer == other.offer
            else -> false
        }
    }

    override fun hashCode(): Int {
        return offer.hashCode()
    }

    override val type: Int
        get() = R.layout.item_offer

    /**
     * This is the only row type here with a span of 1 instead of -10.
     */
    override val span: Int
        get() = 1

    class SerpOfferItemCreator : Parcelable.Creator<SerpOfferItemData> {

        override fun createFromParcel(source: Parcel): SerpOfferItemData
                = SerpOfferItemData(source)

        override fun newArray(size: Int): Array<SerpOfferItemData?> = arrayOfNulls(size)

    }

}

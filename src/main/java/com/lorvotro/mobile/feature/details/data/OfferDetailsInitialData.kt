/*
 * Holds the opening block of offer details: a title, an optional subtitle and an optional price
 * tag model. All three are mutable, so a holder can be updated in place. The Parcel constructor
 * reads the three values in the same order writeToParcel writes them.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.model.OfferDetailsPriceTagModel

class OfferDetailsInitialData(var offerTitle: String, var subtitle: String?,var priceTag: OfferDetailsPriceTagModel?)
    : BaseRecyclerData {

    override val span = -10

    override val type = R.layout.initial_offer_details

    /**
     * A null title in the parcel is restored as an empty string rather than failing. A null
     * subtitle or price tag stays null.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString(),
            source.readParcelable(OfferDetailsPriceTagModel::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerTitle)
        dest.writeString(subtitle)
        // A null price tag writes a null marker, and readParcelable turns it back into null. Flags
        // are always passed as 0 here, not forwarded.
        dest.writeParcelable(priceTag, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsInitialData> = object : Parcelable.Creator<OfferDetailsInitialData> {
            override fun createFromParcel(source: Parcel): OfferDetailsInitialData {
                return OfferDetailsInitialData(source)
            }

            override fun newArray(size: Int): Array<OfferDetailsInitialData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

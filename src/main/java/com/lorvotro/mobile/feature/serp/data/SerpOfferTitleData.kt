/*
 * Carries a title string as a row tied to the serp_title_item layout and parcels that single
 * string.
 */
package com.lorvotro.mobile.feature.serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class SerpOfferTitleData(val title : String) : BaseRecyclerData, Parcelable {

    /**
     * Reads back the one string writeToParcel wrote; the !! throws a NullPointerException if the
     * Parcel holds null there instead.
     */
    constructor(source: Parcel) : this(source.readString()!!)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SerpOfferTitleData> = SerpOfferTitleCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    override val type: Int
        get() = R.layout.serp_title_item

    /**
     * Uses the same -10 span as the divider, loader and message rows.
     */
    override val span: Int
        get() = -10

    class SerpOfferTitleCreator : Parcelable.Creator<SerpOfferTitleData> {

        override fun createFromParcel(source: Parcel): SerpOfferTitleData = SerpOfferTitleData(source)

        override fun newArray(size: Int): Array<SerpOfferTitleData?> = arrayOfNulls(size)

    }

}

/*
 * Holds an offer's title and optional price as one recycler row bound to the initial_offer_details
 * layout, and flattens both into a Parcel so the row can be saved and restored.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

class InitialDetailsData(
        var offerTitle: String,
        var offerPrice: String?
) : BaseRecyclerData, Parcelable {

    /**
     * Must read in the same order writeToParcel writes: first the title, which is never null, then
     * the price, which may be null.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString())

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InitialDetailsData> = InitialDetailsCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerTitle)
        dest.writeString(offerPrice)
    }

    override fun describeContents(): Int = 0

    override val type = R.layout.initial_offer_details

    override val span = -10

    class InitialDetailsCreator : Parcelable.Creator<InitialDetailsData> {

        override fun createFromParcel(source: Parcel): InitialDetailsData
                = InitialDetailsData(source)

        override fun newArray(size: Int): Array<InitialDetailsData?> = arrayOfNulls(size)

    }
}

/*
 * Carries one message string as a row tied to the item_end_message layout, and writes it to a
 * Parcel so the row can be restored.
 */
package com.lorvotro.mobile.feature.serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class SerpOfferMessageData(val message : String) : BaseRecyclerData, Parcelable {

    /**
     * The !! throws if the Parcel holds a null string; writeToParcel only writes the non-null
     * message, so a Parcel it made reads back without error.
     */
    constructor(source: Parcel) : this(source.readString()!!)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SerpOfferMessageData> = SerpOfferMessageCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents(): Int = 0

    override val type: Int
        get() = R.layout.item_end_message

    override val span: Int
        get() = -10

    class SerpOfferMessageCreator : Parcelable.Creator<SerpOfferMessageData> {

        override fun createFromParcel(source: Parcel): SerpOfferMessageData =
                SerpOfferMessageData(source)

        override fun newArray(size: Int): Array<SerpOfferMessageData?> = arrayOfNulls(size)

    }

}

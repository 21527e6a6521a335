/*
 * Carries one text message as a recycler row tied to the end-message layout, and sends that text
 * through a Parcel as a single string.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class SerpOfferMessageData(val message: String) : BaseRecyclerData {

    override val span: Int get() = -10

    override val type: Int get() = VIEW_TYPE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    /**
     * Reads the string written by writeToParcel; if the parcel holds null there, !! throws rather
     * than yielding a row with no message.
     */
    constructor(source: Parcel) : this(source.readString()!!)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SerpOfferMessageData> = object :
                Parcelable.Creator<SerpOfferMessageData> {
            override fun createFromParcel(source: Parcel): SerpOfferMessageData {
                return SerpOfferMessageData(source)
            }

            override fun newArray(size: Int): Array<SerpOfferMessageData?> {
                return arrayOfNulls(size)
            }
        }

        const val VIEW_TYPE = R.layout.item_end_message
    }
}

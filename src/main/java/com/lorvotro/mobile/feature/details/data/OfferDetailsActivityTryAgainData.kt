/*
 * Holds a string resource ID for a list item bound to the try again layout, passing it through the
 * parcel as a plain int.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes
import com.lorvotro.mobile.R

class OfferDetailsActivityTryAgainData : BaseRecyclerData {
    @StringRes
    val messageRes: Int

    /**
     * Reads the one int written by writeToParcel; nothing checks that the value is a valid string
     * resource.
     */
    constructor(source: Parcel) {
        messageRes = source.readInt()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(messageRes)
    }

    constructor(@StringRes messageRes: Int) {
        this.messageRes = messageRes
    }

    override val type = R.layout.offer_details_activity_try_again
    override val span = -10

    companion object OfferDetailsActivityTryAgainDataCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsActivityTryAgainData> = object : Parcelable.Creator<OfferDetailsActivityTryAgainData> {
            override fun createFromParcel(source: Parcel): OfferDetailsActivityTryAgainData = OfferDetailsActivityTryAgainData(source)
            override fun newArray(size: Int): Array<OfferDetailsActivityTryAgainData?> = arrayOfNulls(size)
        }
    }
}

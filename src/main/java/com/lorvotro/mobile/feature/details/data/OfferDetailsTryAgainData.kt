/*
 * Holds the string resource id of an error message for a retry row and makes it Parcelable by
 * writing and reading that one int. Its type is the retry layout's resource id.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes

import com.lorvotro.mobile.R

class OfferDetailsTryAgainData(@StringRes val messageRes: Int) : BaseRecyclerData {
    /**
     * Parcel reads must follow the same order as writeToParcel. There is only messageRes here, so
     * one readInt restores it.
     */
    constructor(source: Parcel) : this(
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(messageRes)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsTryAgainData> = object : Parcelable.Creator<OfferDetailsTryAgainData> {
            override fun createFromParcel(source: Parcel): OfferDetailsTryAgainData = OfferDetailsTryAgainData(source)
            override fun newArray(size: Int): Array<OfferDetailsTryAgainData?> = arrayOfNulls(size)
        }
    }

    override val type get()= R.layout.offer_details_try_again

    override val span get()= -10
}

/*
 * Holds one title/value attribute line for an offer together with its localyticsKey, and makes it
 * parcelable. It writes three strings and reads them back in the same order through CREATOR.
 */
package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class it gets equals, hashCode and copy over all three fields.
 */
data class OfferDetailsAttributeModel(val title: String, val value: String, val localyticsKey: String) : Parcelable {
    /**
     * The fields are read in the same order as writeToParcel writes them. Each readString is
     * asserted non-null, so a null written string throws here.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(value)
        writeString(localyticsKey)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferDetailsAttributeModel> = object : Parcelable.Creator<OfferDetailsAttributeModel> {
            override fun createFromParcel(source: Parcel): OfferDetailsAttributeModel = OfferDetailsAttributeModel(source)
            override fun newArray(size: Int): Array<OfferDetailsAttributeModel?> = arrayOfNulls(size)
        }
    }
}

package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The certificate request an offer's details offer: its title and price, as the certificate request
 * screen shows them. Reads mirror writes: title, then price.
 */
class OfferDetailsCertificateRequestModel(val title: String?,
                                          val price: String?) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(price)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferDetailsCertificateRequestModel> = object : Parcelable.Creator<OfferDetailsCertificateRequestModel> {
            override fun createFromParcel(source: Parcel): OfferDetailsCertificateRequestModel = OfferDetailsCertificateRequestModel(source)
            override fun newArray(size: Int): Array<OfferDetailsCertificateRequestModel?> = arrayOfNulls(size)
        }
    }
}

package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One tab of a certificate's details: its title and the rows it lists. Reads mirror writes: title,
 * then the rows built with their model's CREATOR.
 */
class OfferDetailsCertificateDetailTabModel(val title: String,
                                            val data: List<OfferDetailsCertificateDetailTabDataModel>?) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString()!!,
            source.createTypedArrayList(OfferDetailsCertificateDetailTabDataModel.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeTypedList(data)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferDetailsCertificateDetailTabModel> = object : Parcelable.Creator<OfferDetailsCertificateDetailTabModel> {
            override fun createFromParcel(source: Parcel): OfferDetailsCertificateDetailTabModel = OfferDetailsCertificateDetailTabModel(source)
            override fun newArray(size: Int): Array<OfferDetailsCertificateDetailTabModel?> = arrayOfNulls(size)
        }
    }
}

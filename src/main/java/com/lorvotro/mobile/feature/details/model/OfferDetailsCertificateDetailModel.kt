/*
 * Holds a certificate's detail section as a title, a comment and a list of tab models, and makes
 * it parcelable. The list is written as a typed list and rebuilt through the tab model's CREATOR,
 * in the same field order on both sides.
 */
package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

class OfferDetailsCertificateDetailModel(val title: String,
                                         val comment: String,
                                         val data: List<OfferDetailsCertificateDetailTabModel>) : Parcelable {
    /**
     * createTypedArrayList needs the element type's CREATOR. A null list, which writeTypedList
     * encodes as length -1, fails the non-null assertion here.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.createTypedArrayList(OfferDetailsCertificateDetailTabModel.CREATOR)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(comment)
        // writeTypedList writes the element count and then calls each element's writeToParcel.
        writeTypedList(data)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferDetailsCertificateDetailModel> = object : Parcelable.Creator<OfferDetailsCertificateDetailModel> {
            override fun createFromParcel(source: Parcel): OfferDetailsCertificateDetailModel = OfferDetailsCertificateDetailModel(source)
            override fun newArray(size: Int): Array<OfferDetailsCertificateDetailModel?> = arrayOfNulls(size)
        }
    }
}

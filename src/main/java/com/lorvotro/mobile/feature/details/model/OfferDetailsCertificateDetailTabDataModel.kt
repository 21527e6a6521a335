/*
 * Models one certificate tab entry as a tree: each node has a title and type, optional subtitle,
 * position and value, and optional child nodes of the same type. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, and the children recurse through this class's
 * own CREATOR.
 */
package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

/**
 * subtitle, position, value and children may be null, while title and type are required.
 */
class OfferDetailsCertificateDetailTabDataModel(val title: String,
                                                val subtitle: String?,
                                                val position: Int?,
                                                val value: String?,
                                                val type: String,
                                                val children: List<OfferDetailsCertificateDetailTabDataModel>?) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString()!!,
            source.createTypedArrayList(OfferDetailsCertificateDetailTabDataModel.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        // writeValue is used instead of writeInt because writeInt cannot represent null.
        writeValue(position)
        writeString(value)
        writeString(type)
        writeTypedList(children)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferDetailsCertificateDetailTabDataModel> = object : Parcelable.Creator<OfferDetailsCertificateDetailTabDataModel> {
            override fun createFromParcel(source: Parcel): OfferDetailsCertificateDetailTabDataModel = OfferDetailsCertificateDetailTabDataModel(source)
            override fun newArray(size: Int): Array<OfferDetailsCertificateDetailTabDataModel?> = arrayOfNulls(size)
        }
    }
}

package com.lorvotro.mobile.feature.bradaVel.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One paid feature a listing can buy, as the paid-feature list and the certificate request hand it
 * on. Read order must match writeToParcel: the fields in constructor order.
 */
class ZaldeFenItemModel(val id: Int,
                        val title: String?,
                        val description: String?,
                        val image: String?,
                        val moreInfo: String?,
                        val price: Long?,
                        val sortOrder: Int?,
                        val groupTitle: String?,
                        val groupId: Int?,
                        val analyticsKey: String) : Parcelable {

    /** Whether the paid-features screen has this feature picked (not part of the parcel). */
    var isSelected: Boolean = false

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeString(description)
        writeString(image)
        writeString(moreInfo)
        writeValue(price)
        writeValue(sortOrder)
        writeString(groupTitle)
        writeValue(groupId)
        writeString(analyticsKey)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ZaldeFenItemModel> = object : Parcelable.Creator<ZaldeFenItemModel> {
            override fun createFromParcel(source: Parcel): ZaldeFenItemModel = ZaldeFenItemModel(source)
            override fun newArray(size: Int): Array<ZaldeFenItemModel?> = arrayOfNulls(size)
        }
    }
}

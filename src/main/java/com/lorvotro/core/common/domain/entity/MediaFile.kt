/*
 * Holds a media file's uri, name, size, optional key and selection flag, and passes it between
 * Android components as a Parcelable; writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.lorvotro.core.common.domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class MediaFile(
    val uri: Uri,
    val name: String,
    val size: Int,
    val key: String? = null,
    val isSelected: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFile> = object : Parcelable.Creator<MediaFile> {
            override fun createFromParcel(parcel: Parcel): MediaFile = MediaFile(parcel)

            override fun newArray(size: Int): Array<MediaFile?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them; a null name becomes empty, and a null
     * uri throws.
     */
    constructor(parcel: Parcel) : this(
        uri = parcel.readParcelable(Uri::class.java.classLoader)!!,
        name = parcel.readString().orEmpty(),
        size = parcel.readInt(),
        key = parcel.readString(),
        isSelected = parcel.readInt() == 1
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeInt(size)
        parcel.writeString(key)
        // The flag travels as 1 or 0; on read, any value other than 1 means false.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

}

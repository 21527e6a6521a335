/*
 * Describes a picked media file by uri, name, size and optional key. It can be written to and
 * rebuilt from an Android Parcel and converted to a MediaFile.
 */
package com.lorvotro.domain.entity.postad

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.core.common.domain.entity.MediaFile
import com.lorvotro.domain.entity.DomainObject

class PostAdGalleryObject(
    val uri: Uri,
    val name: String,
    val size: Int,
    var key: String? = null
) : DomainObject, Parcelable {
    /**
     * Not written to the Parcel, so a rebuilt object always starts unselected.
     */
    var isSelected = false

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(name)
        out.writeInt(size)
        out.writeString(key)
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; a missing uri or name throws.
     */
    constructor(parcel: Parcel) : this(
        uri = parcel.readParcelable(PostAdGalleryObject::class.java.classLoader)!!,
        name = parcel.readString()!!,
        size = parcel.readInt(),
        key = parcel.readString()
    )

    fun mapToMediaFile(): MediaFile {
        return MediaFile(uri, name, size, key)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to find it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostAdGalleryObject> {
            override fun createFromParcel(parcel: Parcel) = PostAdGalleryObject(parcel)

            override fun newArray(size: Int): Array<PostAdGalleryObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}

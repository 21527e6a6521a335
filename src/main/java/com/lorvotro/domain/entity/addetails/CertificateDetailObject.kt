/*
 * Certificate details made Parcelable by hand: writeToParcel writes the title, the comment, the
 * tab count and then each tab as Serializable, and Creator must read them back in exactly that
 * order.
 */
package com.lorvotro.domain.entity.addetails

import android.os.Parcel
import android.os.Parcelable

data class CertificateDetailObject(
    val title: String,
    val comment: String,
    val data: List<CertificateDetailTabObject>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(comment)
            // The count goes first so createFromParcel knows how many tabs to read, e.g. 3 then
            // three serialized tabs.
            writeInt(data.size)
            for (serializable in data) {
                writeSerializable(serializable)
            }
        }
    }

    class Creator : Parcelable.Creator<CertificateDetailObject> {
        /**
         * Each !! throws if a null string is read back for the non-null title or comment.
         */
        override fun createFromParcel(parcel: Parcel) = CertificateDetailObject(
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { parcel.readSerializable() as CertificateDetailTabObject }
        )

        override fun newArray(size: Int): Array<CertificateDetailObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CertificateDetailObject> = Creator()
    }

}

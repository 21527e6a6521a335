/*
 * Wraps one description string as a parcelable list row whose type is a layout resource id. The
 * title is the only value written to and read back from a parcel, so the parcel constructor must
 * read exactly what writeToParcel writes.
 */
package com.lorvotro.mobile.feature.details.certificateRequest.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class CertificateRequestItemData(val title: String) : Parcelable, BaseRecyclerData {

    override val type: Int get() {
        // Every row of this class reports the same layout id, so all rows share one layout.
        return R.layout.certificate_request_description_list_item
    }

    override val span: Int get() {
        return -10
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    /**
     * Reads the single string in the same order writeToParcel wrote it. A null read becomes an
     * empty title, never a null one.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CertificateRequestItemData> = object : Parcelable.Creator<CertificateRequestItemData> {
            override fun createFromParcel(source: Parcel): CertificateRequestItemData = CertificateRequestItemData(source)
            override fun newArray(size: Int): Array<CertificateRequestItemData?> = arrayOfNulls(size)
        }
    }
}

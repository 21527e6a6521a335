/*
 * Carries a title, a description, an enabled flag and an optional Iap through a Parcel. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them.
 */
package com.lorvotro.mobile.feature.bradaVel.model

import android.os.Parcel
import android.os.Parcelable

import com.lorvotro.mobile.items.Iap

data class ZaldeFenResponseModel(val title: String?, val description: String?, val enabled: Boolean, val iap: Iap?) : Parcelable {
    /**
     * Every field here may be null except enabled. The Iap is read with its own class's loader so
     * that its type resolves.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(Iap::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeByte(if (enabled) 1 else 0)
        // flags is passed through so the nested Iap is written with the same flags as this object.
        parcel.writeParcelable(iap, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZaldeFenResponseModel> {
        override fun createFromParcel(parcel: Parcel): ZaldeFenResponseModel {
            return ZaldeFenResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ZaldeFenResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}

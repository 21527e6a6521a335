/*
 * Carries a latitude and longitude pair through an Android Parcel by writing both doubles and
 * reading them back through CREATOR.
 */
package com.lorvotro.presentation.ui.chat.location.retriver

import android.os.Parcel
import android.os.Parcelable

class AddressData(val latitude: Double, val longitude: Double) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddressData> = object : Parcelable.Creator<AddressData> {
            override fun createFromParcel(parcel: Parcel): AddressData {
                // Reads latitude first and longitude second, the order writeToParcel wrote them,
                // so changing either side alone swaps the coordinates.
                return AddressData(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<AddressData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

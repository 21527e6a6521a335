package com.lorvotro.mobile.data.utils

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

/**
 * Turns a Parcelable into text that a string store can keep (written from its caller,
 * AccountDataSourceImpl): the parcel's bytes in Base64.
 */
class ParcelableUtils {

    fun encode(parcelable: Parcelable): String {
        val parcel = Parcel.obtain()
        try {
            parcelable.writeToParcel(parcel, 0)
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
        } finally {
            parcel.recycle()
        }
    }
}

package com.lorvotro.mobile.data.utils

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

/**
 * Turns a Parcelable into text that a string store can keep (used by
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

    companion object {
        /** [encode] for callers without an instance. */
        fun encode(parcelable: Parcelable): String = ParcelableUtils().encode(parcelable)

        /** [encode]'s text of [parcelable]; null for none (the post form keeps the last place so). */
        @JvmStatic
        fun serialize(parcelable: Parcelable?): String? = parcelable?.let { ParcelableUtils().encode(it) }

        /** The Parcelable [serialize] wrote; null for none or an unreadable text. */
        @JvmStatic
        fun <T> deserialize(encoded: String?, creator: Parcelable.Creator<T>): T? = unmarshal(encoded, creator)

        /** The Parcelable [encode] wrote into [encoded], read by [creator]; null for an empty or unreadable text. */
        @JvmStatic
        fun <T> unmarshal(encoded: String?, creator: Parcelable.Creator<T>): T? {
            if (encoded.isNullOrEmpty()) return null
            val parcel = Parcel.obtain()
            try {
                val bytes = Base64.decode(encoded, Base64.NO_WRAP)
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                return creator.createFromParcel(parcel)
            } catch (e: RuntimeException) {
                return null
            } finally {
                parcel.recycle()
            }
        }
    }
}

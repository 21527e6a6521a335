/*
 * Parcelable holder for a category's numeric id and title, so it can travel in a Bundle or Intent.
 * writeToParcel and the Parcel constructor form a pair: they must handle the same fields in the
 * same order, or reading will misalign.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable

class HomeCategoryItem(
    val id: Long,
    val title: String
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: id as a long, then title; the non-null assertion
     * throws if the string read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeCategoryItem> {
        override fun createFromParcel(parcel: Parcel): HomeCategoryItem {
            return HomeCategoryItem(parcel)
        }

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires for
         * array unmarshalling.
         */
        override fun newArray(size: Int): Array<HomeCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}

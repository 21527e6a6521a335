/*
 * Parcelable wrapper around a list of HomeCategoryItem, letting the whole list be passed as one
 * value. Each element is flattened and rebuilt through HomeCategoryItem's own writeToParcel and
 * CREATOR.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class HomeCategoryItems(
    val items: ArrayList<HomeCategoryItem>
) : Parcelable {
    /**
     * Rebuilds the list element by element with HomeCategoryItem.CREATOR; an empty list comes back
     * empty, and the assertion throws if the list read is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(HomeCategoryItem.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the list so that createTypedArrayList in the Parcel constructor can read it back.
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeCategoryItems> {
        override fun createFromParcel(parcel: Parcel): HomeCategoryItems {
            return HomeCategoryItems(parcel)
        }

        override fun newArray(size: Int): Array<HomeCategoryItems?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Rebuilds BumpData from a Parcel through its Parcel constructor and makes null-filled arrays for
 * BumpData.CREATOR.
 */
package com.lorvotro.mobile.feature.bradaVel.recycler.data

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Creator required for [Parcelable] implementation.
 */
class BumpDataCreator : Parcelable.Creator<BumpData> {
    override fun createFromParcel(source: Parcel): BumpData = BumpData(source)

    override fun newArray(size: Int): Array<BumpData?> = arrayOfNulls(size)
}

/*
 * Recreates BumpTitleItemData from a Parcel through its Parcel constructor and makes null-filled
 * arrays for BumpTitleItemData.CREATOR.
 */
package com.lorvotro.mobile.feature.bradaVel.recycler.data

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Creator required for [Parcelable] implementation.
 */
class BumpTitleItemDataCreator : Parcelable.Creator<BumpTitleItemData> {
    override fun createFromParcel(source: Parcel): BumpTitleItemData = BumpTitleItemData(source)

    override fun newArray(size: Int): Array<BumpTitleItemData?> = arrayOfNulls(size)
}

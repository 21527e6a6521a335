package com.lorvotro.mobile.feature.bradaVel.recycler.data

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Creator required for [Parcelable] implementation.
 */
class ZaldeFenGroupTitleItemDataCreator : Parcelable.Creator<ZaldeFenGroupTitleItemData> {
    /**
     * Delegates to ZaldeFenGroupTitleItemData's Parcel constructor, which reads only the title
     * string.
     */
    override fun createFromParcel(source: Parcel): ZaldeFenGroupTitleItemData = ZaldeFenGroupTitleItemData(source)

    override fun newArray(size: Int): Array<ZaldeFenGroupTitleItemData?> = arrayOfNulls(size)
}

package com.lorvotro.mobile.feature.bradaVel.recycler.data

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Creator required for [Parcelable] implementation.
 */
class ZaldeFenItemDataCreator : Parcelable.Creator<ZaldeFenItemData> {
    /**
     * Delegates to ZaldeFenItemData's Parcel constructor, which reads the nested model.
     */
    override fun createFromParcel(source: Parcel): ZaldeFenItemData = ZaldeFenItemData(source)

    override fun newArray(size: Int): Array<ZaldeFenItemData?> = arrayOfNulls(size)
}

/*
 * Stateless list item for the empty layout, with span 0; parcelling writes and reads nothing.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

class EmptyData() : BaseRecyclerData {

    override val type = R.layout.empty
    override val span = 0

    constructor(parcel: Parcel) : this()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    /**
     * Naming the companion CREATOR makes it the static creator Parcelable needs; createFromParcel
     * ignores the parcel contents.
     */
    companion object CREATOR : Parcelable.Creator<EmptyData> {
        override fun createFromParcel(parcel: Parcel): EmptyData = EmptyData(parcel)
        override fun newArray(size: Int): Array<EmptyData?> = arrayOfNulls(size)
    }
}

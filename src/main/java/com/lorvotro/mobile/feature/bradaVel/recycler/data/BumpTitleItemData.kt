/*
 * Holds a nullable title as a recycler row with span 1 and the bump_list_title_item layout. Its
 * Parcel form is just that one string.
 */
package com.lorvotro.mobile.feature.bradaVel.recycler.data

import android.os.Parcel
import android.os.Parcelable

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class BumpTitleItemData(val title : String?) : Parcelable, BaseRecyclerData {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BumpTitleItemData> = BumpTitleItemDataCreator()
    }

    /**
     * Reads the single string that writeToParcel writes, so a null title stays null.
     */
    constructor(source: Parcel) : this(
            source.readString()
    )

    override val span: Int get() = 1

    override val type: Int get() = R.layout.bump_list_title_item
}

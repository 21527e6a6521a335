/*
 * Holds the summed leads and views counts and writes them to a Parcel as two ints.
 */
package com.lorvotro.mobile.feature.leadsAndViews.model

import android.os.Parcel
import android.os.Parcelable

data class LeadsAndViewsTotalModel(val totalLeads: Int,
                                   val totalViews: Int) : Parcelable {
    /**
     * The order must match writeToParcel, totalLeads then totalViews; swapping either side would
     * exchange the two counts without any error.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(totalLeads)
            writeInt(totalViews)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadsAndViewsTotalModel> = object : Parcelable.Creator<LeadsAndViewsTotalModel> {
            override fun createFromParcel(source: Parcel): LeadsAndViewsTotalModel = LeadsAndViewsTotalModel(source)
            override fun newArray(size: Int): Array<LeadsAndViewsTotalModel?> = arrayOfNulls(size)
        }
    }
}

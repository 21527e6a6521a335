/*
 * Holds one time entry of view and lead counts for a listing and carries it across Android
 * Parcels, writing and reading the fields in one fixed order.
 */
package com.lorvotro.mobile.feature.leadsAndViews.model

import android.os.Parcel
import android.os.Parcelable

data class LeadsAndViewsDetailsModel(val time: String,
                                     val listingId: Long,
                                     val countViews: Int,
                                     val countLeads: Int):Parcelable{
    /**
     * Reads the fields in the order writeToParcel wrote them: time, listingId, countViews,
     * countLeads. Time is non-null, so a parcel written by this class never holds null there and
     * the !! holds.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readLong(),
            source.readInt(),
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(time)
            writeLong(listingId)
            writeInt(countViews)
            writeInt(countLeads)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadsAndViewsDetailsModel> = object : Parcelable.Creator<LeadsAndViewsDetailsModel> {
            override fun createFromParcel(source: Parcel): LeadsAndViewsDetailsModel = LeadsAndViewsDetailsModel(source)
            override fun newArray(size: Int): Array<LeadsAndViewsDetailsModel?> = arrayOfNulls(size)
        }

        var systemEmptyTime = "SystemEmptyTimeString"
    }
}

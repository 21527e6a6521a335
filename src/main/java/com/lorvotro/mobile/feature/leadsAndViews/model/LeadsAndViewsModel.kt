/*
 * Bundles the detail and total lists of leads and views data so the whole set can pass through a
 * Parcel.
 */
package com.lorvotro.mobile.feature.leadsAndViews.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class LeadsAndViewsModel(val details: List<LeadsAndViewsDetailsModel>,
                              val total: List<LeadsAndViewsTotalModel>):Parcelable {
    /**
     * Each list is read back into a new ArrayList, details first and then total, to match
     * writeToParcel; the element class loader lets readList find each element's CREATOR.
     */
    constructor(source: Parcel) : this(
            ArrayList<LeadsAndViewsDetailsModel>().apply { source.readList(this, LeadsAndViewsDetailsModel::class.java.classLoader) },
            ArrayList<LeadsAndViewsTotalModel>().apply { source.readList(this, LeadsAndViewsTotalModel::class.java.classLoader) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeList stores each element together with its class name, which readList uses to
            // rebuild it.
            writeList(details)
            writeList(total)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadsAndViewsModel> = object : Parcelable.Creator<LeadsAndViewsModel> {
            override fun createFromParcel(source: Parcel): LeadsAndViewsModel = LeadsAndViewsModel(source)
            override fun newArray(size: Int): Array<LeadsAndViewsModel?> = arrayOfNulls(size)
        }
    }
}

/*
 * Stateless recycler row that draws a divider from normal_list_divider_layout with span -10. It
 * has no fields, so parcelling writes nothing and reading consumes nothing; every instance carries
 * the same information.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class SerpDividerData(): BaseRecyclerData {

    override val type get()= VIEW_TYPE
    override val span get()= -10

    /**
     * Intentionally empty: there is no state to write, and the Parcel constructor matches this by
     * reading nothing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents() = 0

    /**
     * Delegates to the no-argument constructor without reading, keeping the parcel position
     * unchanged for whatever follows.
     */
    constructor(source: Parcel) : this()

    companion object {
        const val VIEW_TYPE = R.layout.normal_list_divider_layout

        @JvmField
        val CREATOR: Parcelable.Creator<SerpDividerData> = object : Parcelable.Creator<SerpDividerData> {
            override fun createFromParcel(source: Parcel): SerpDividerData = SerpDividerData(source)

            override fun newArray(size: Int): Array<SerpDividerData?> = arrayOfNulls(size)
        }
    }
}

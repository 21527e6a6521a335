/*
 * Wraps an optional leads and views model as a parcelable list item for the leads and views
 * layout. Unlike the certificate items, the model may be null. writeParcelable records the null
 * and readParcelable returns it, so a missing model survives the round trip without a non-null
 * assertion.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.leadsAndViews.model.LeadsAndViewsModel

class LeadsAndViewsData(val model: LeadsAndViewsModel?) : Parcelable, BaseRecyclerData {

    override val type = R.layout.layout_leads_and_views
    override val span = -10

    constructor(source: Parcel) : this(
            source.readParcelable<LeadsAndViewsModel>(LeadsAndViewsModel::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(model, 0)
    }

    companion object LeadsAndViewsDataCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadsAndViewsData> = object : Parcelable.Creator<LeadsAndViewsData> {
            override fun createFromParcel(source: Parcel): LeadsAndViewsData = LeadsAndViewsData(source)
            override fun newArray(size: Int): Array<LeadsAndViewsData?> = arrayOfNulls(size)
        }
    }
}

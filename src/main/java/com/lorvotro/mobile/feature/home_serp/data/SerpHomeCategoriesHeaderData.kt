/*
 * Carries an optional province and city as a recycler row item bound to the categories header
 * layout, and passes both through a Parcel. It is a plain class rather than a data class like the
 * other row types here, so it has no generated equals or copy.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.items.mv3.FilterItem.Location

class SerpHomeCategoriesHeaderData(
    val province: Location?,
    val city: Location?
) : Parcelable, BaseRecyclerData {

    /**
     * readParcelable needs Location's class loader to find its CREATOR. Each value comes back null
     * when null was written. The read order must match writeToParcel: province first, then city.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Location>(Location::class.java.classLoader),
        source.readParcelable<Location>(Location::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(province, 0)
        writeParcelable(city, 0)
    }

    override fun describeContents() = 0

    override val span get()= -10

    override val type get()= VIEW_TYPE

    companion object {

        @JvmField
        val VIEW_TYPE = R.layout.serp_categories_header

        @JvmField
        val CREATOR: Parcelable.Creator<SerpHomeCategoriesHeaderData> =
            object : Parcelable.Creator<SerpHomeCategoriesHeaderData> {
                override fun createFromParcel(source: Parcel): SerpHomeCategoriesHeaderData =
                    SerpHomeCategoriesHeaderData(source)

                override fun newArray(size: Int): Array<SerpHomeCategoriesHeaderData?> =
                    arrayOfNulls(size)
            }
    }
}

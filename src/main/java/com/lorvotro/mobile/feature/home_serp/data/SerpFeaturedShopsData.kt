/*
 * Groups featured shops under a title as one recycler row, stored in a Parcel as the title
 * followed by a typed list. SerpFeaturedShopData.writeToParcel writes each element, and its
 * CREATOR rebuilds it.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

data class SerpFeaturedShopsData(
    val title: String,
    val items: List<SerpFeaturedShopData>
) : Parcelable, BaseRecyclerData {

    constructor(source: Parcel) : this(
        source.readString()!!,
        source.createTypedArrayList(SerpFeaturedShopData.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // writeTypedList records the element count before the elements, and createTypedArrayList
        // reads that count back to size the list. An empty list round-trips as an empty list.
        writeTypedList(items)
    }

    override fun describeContents() = 0

    override val span get()= -10

    override val type get()= VIEW_TYPE

    companion object {

        @JvmField
        val VIEW_TYPE = R.layout.serp_featured_shops

        @JvmField
        val CREATOR: Parcelable.Creator<SerpFeaturedShopsData> =
            object : Parcelable.Creator<SerpFeaturedShopsData> {
                override fun createFromParcel(source: Parcel): SerpFeaturedShopsData =
                    SerpFeaturedShopsData(source)

                override fun newArray(size: Int): Array<SerpFeaturedShopsData?> =
                    arrayOfNulls(size)
            }
    }
}

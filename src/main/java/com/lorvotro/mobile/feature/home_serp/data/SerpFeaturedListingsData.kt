/*
 * Groups featured listings under a title as one recycler row, stored in a Parcel as the title
 * followed by a typed list of SerpFeaturedListingData. Each element is written by that class's own
 * writeToParcel and rebuilt by its CREATOR, so a change to its fields carries over here with no
 * edits.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

data class SerpFeaturedListingsData(
    val title: String,
    val items: List<SerpFeaturedListingData>
) : Parcelable, BaseRecyclerData {

    /**
     * createTypedArrayList returns null only when a null list was written, and the !! turns that
     * into an exception.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.createTypedArrayList(SerpFeaturedListingData.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeTypedList(items)
    }

    override fun describeContents() = 0

    override val span get()= -10

    override val type get()= VIEW_TYPE

    companion object {

        @JvmField
        val VIEW_TYPE = R.layout.serp_featured_listings

        @JvmField
        val CREATOR: Parcelable.Creator<SerpFeaturedListingsData> =
            object : Parcelable.Creator<SerpFeaturedListingsData> {
                override fun createFromParcel(source: Parcel): SerpFeaturedListingsData =
                    SerpFeaturedListingsData(source)

                override fun newArray(size: Int): Array<SerpFeaturedListingsData?> =
                    arrayOfNulls(size)
            }
    }
}

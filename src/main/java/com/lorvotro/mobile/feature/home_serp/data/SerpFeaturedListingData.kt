/*
 * Holds one featured listing as a recycler row item that can be flattened into a Parcel and
 * rebuilt from it. A Parcel keeps no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in one shared order. The platform rebuilds the object through CREATOR, which
 * calls that constructor.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

/**
 * price and neighbourhood may be null. Every other string read uses `!!` and throws if null was
 * written.
 */
data class SerpFeaturedListingData(
    val listingId: Long,
    val title: String,
    val image: String,
    val price: String?,
    val region: String,
    val city: String,
    val neighbourhood: String?
) : Parcelable, BaseRecyclerData {

    /**
     * Reads in the exact order writeToParcel writes: the Long first, then six strings. A new field
     * must go in at the same position in both places, or every later value shifts into the wrong
     * property.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(listingId)
        writeString(title)
        writeString(image)
        writeString(price)
        writeString(region)
        writeString(city)
        writeString(neighbourhood)
    }

    override fun describeContents() = 0

    override val span get()= -10

    override val type get()= VIEW_TYPE

    companion object {

        @JvmField
        val VIEW_TYPE = R.layout.serp_featured_listing

        @JvmField
        val CREATOR: Parcelable.Creator<SerpFeaturedListingData> =
            object : Parcelable.Creator<SerpFeaturedListingData> {
                override fun createFromParcel(source: Parcel): SerpFeaturedListingData =
                    SerpFeaturedListingData(source)

                override fun newArray(size: Int): Array<SerpFeaturedListingData?> =
                    arrayOfNulls(size)
            }
    }
}

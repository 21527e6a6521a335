/*
 * Holds one featured shop as a recycler row item that round-trips through a Parcel. The
 * constructor and writeToParcel handle the Long id and then four strings in one fixed order.
 * CREATOR gives the platform that constructor.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

data class SerpFeaturedShopData(
    val shopId: Long,
    val slug: String,
    val title: String?,
    val image: String,
    val location: String?
) : Parcelable, BaseRecyclerData {

    /**
     * title and location may be null. slug and image pass through !!, so a null written for either
     * of them fails when it is read back.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(shopId)
        writeString(slug)
        writeString(title)
        writeString(image)
        writeString(location)
    }

    override fun describeContents() = 0

    override val span get()= -10

    override val type get()= VIEW_TYPE

    companion object {

        @JvmField
        val VIEW_TYPE = R.layout.serp_featured_shop

        @JvmField
        val CREATOR: Parcelable.Creator<SerpFeaturedShopData> =
            object : Parcelable.Creator<SerpFeaturedShopData> {
                override fun createFromParcel(source: Parcel): SerpFeaturedShopData =
                    SerpFeaturedShopData(source)

                override fun newArray(size: Int): Array<SerpFeaturedShopData?> = arrayOfNulls(size)
            }
    }
}

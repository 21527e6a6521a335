/*
 * A list row with no data of its own beyond the ShopFilter it was built for. It parcels only that
 * filter and always reports span 1 and the empty-space layout.
 */
package com.lorvotro.mobile.feature.allShops.recycler.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.data.db.model.ShopFilter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class AllShopsVitrinEmptyItemData(private val filter: ShopFilter) : Parcelable, BaseRecyclerData {
    /**
     * The layout resource id is returned as the row's type.
     */
    override val type: Int get() = R.layout.shop_vitrin_empty_space_item


    /**
     * Rebuilds from a parcel written by writeToParcel; a missing filter makes the non-null
     * assertion throw.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<ShopFilter>(ShopFilter::class.java.classLoader)!!
    )

    /**
     * Fixed at 1 for every instance.
     */
    override val span get()= 1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(filter, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllShopsVitrinEmptyItemData> = object : Parcelable.Creator<AllShopsVitrinEmptyItemData> {
            override fun createFromParcel(source: Parcel): AllShopsVitrinEmptyItemData = AllShopsVitrinEmptyItemData(source)
            override fun newArray(size: Int): Array<AllShopsVitrinEmptyItemData?> = arrayOfNulls(size)
        }
    }
}

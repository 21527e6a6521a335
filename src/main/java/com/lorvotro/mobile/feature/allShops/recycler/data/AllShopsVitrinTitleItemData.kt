/*
 * A title row for a ShopFilter. The class does not list Parcelable itself, but it overrides
 * writeToParcel and describeContents, so those come through BaseRecyclerData. Only the filter is
 * parcelled.
 */
package com.lorvotro.mobile.feature.allShops.recycler.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.data.db.model.ShopFilter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class AllShopsVitrinTitleItemData(private val filter: ShopFilter) : BaseRecyclerData {
    /**
     * The row type is the title layout's resource id.
     */
    override val type: Int get() = R.layout.shop_vitrin_title_item

    /**
     * The filter must be present in the parcel, or the assertion throws.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<ShopFilter>(ShopFilter::class.java.classLoader)!!
    )

    /**
     * Every title row reports span 1.
     */
    override val span get()= 1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(filter, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllShopsVitrinTitleItemData> = object : Parcelable.Creator<AllShopsVitrinTitleItemData> {
            override fun createFromParcel(source: Parcel): AllShopsVitrinTitleItemData = AllShopsVitrinTitleItemData(source)
            override fun newArray(size: Int): Array<AllShopsVitrinTitleItemData?> = arrayOfNulls(size)
        }
    }
}

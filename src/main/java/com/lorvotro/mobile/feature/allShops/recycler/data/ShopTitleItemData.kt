/*
 * A heading row tied to a ShopFilter, with the filter exposed publicly. Parcelling writes and
 * reads only the filter, and span is fixed at 1.
 */
package com.lorvotro.mobile.feature.allShops.recycler.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.data.db.model.ShopFilter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class ShopTitleItemData(val filter: ShopFilter) : BaseRecyclerData {
        override val type: Int get() = R.layout.shop_title_item


        /**
         * Reads back the single filter written below. A null value makes the non-null assertion
         * throw.
         */
        constructor(source: Parcel) : this(source.readParcelable<ShopFilter>(ShopFilter::class.java.classLoader)!!)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(filter, 0)
        }

        override fun describeContents() = 0


    /**
     * Constant 1, the same as the other row types here.
     */
    override val span get()= 1

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopTitleItemData> = object : Parcelable.Creator<ShopTitleItemData> {
            override fun createFromParcel(source: Parcel): ShopTitleItemData = ShopTitleItemData(source)
            override fun newArray(size: Int): Array<ShopTitleItemData?> = arrayOfNulls(size)
        }
    }
}

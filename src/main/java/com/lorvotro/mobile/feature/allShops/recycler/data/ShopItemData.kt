/*
 * A list row wrapping one ShopModel. It parcels the model through ShopModel's own Parcelable, and
 * it always reports span 1 and the shop_view layout.
 */
package com.lorvotro.mobile.feature.allShops.recycler.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.allShops.ShopModel
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class ShopItemData(val model: ShopModel) : Parcelable, BaseRecyclerData {
        /**
         * The layout resource id doubles as the row type.
         */
        override val type: Int get() = R.layout.shop_view


        /**
         * Delegates decoding to ShopModel's CREATOR. A null model fails the assertion.
         */
        constructor(source: Parcel) : this(
                source.readParcelable<ShopModel>(ShopModel::class.java.classLoader)!!
        )

        override val span get()= 1

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // Flags 0 are passed to the nested write whatever flags this call receives.
            writeParcelable(model, 0)
        }

            override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShopItemData> = object : Parcelable.Creator<ShopItemData> {
                override fun createFromParcel(source: Parcel): ShopItemData = ShopItemData(source)
                override fun newArray(size: Int): Array<ShopItemData?> = arrayOfNulls(size)
            }
        }
}

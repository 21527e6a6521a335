/*
 * A parcelable recycler list entry for the empty-offers state that carries an optional
 * ShopOfferError. writeToParcel and the Parcel constructor must write and read that single value
 * in the same way. The layout id serves as its type, and its span is fixed at 1.
 */
package com.lorvotro.mobile.feature.shop.data

import android.os.Parcel
import android.os.Parcelable

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.items.mv3.OfferNewItem

class OffersEmptyItemData(val shopOfferError: OfferNewItem.ShopOfferError?) : Parcelable, BaseRecyclerData {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OffersEmptyItemData> = object : Parcelable.Creator<OffersEmptyItemData> {
            override fun createFromParcel(source: Parcel): OffersEmptyItemData = OffersEmptyItemData(source)
            override fun newArray(size: Int): Array<OffersEmptyItemData?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads with the ShopOfferError class loader; a null error that was written comes back as
     * null.
     */
    constructor(source: Parcel) : this(source.readParcelable<OfferNewItem.ShopOfferError>(OfferNewItem.ShopOfferError::class.java.classLoader))

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(shopOfferError, 0)
    }

    override val span: Int get() {
        return 1
    }

    /**
     * Returning the layout resource id as the type ties this item to the shop_offers_empty_item
     * layout.
     */
    override val type: Int get() = R.layout.shop_offers_empty_item
}

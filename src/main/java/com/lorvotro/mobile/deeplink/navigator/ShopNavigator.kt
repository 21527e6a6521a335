/*
 * Opens the shop screen for one shop id through ShopActivity.newIntent; the id is a long stored
 * after the base successor in the Parcel, and the navigator starts with no successor.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.feature.shop.main.ShopActivity

class ShopNavigator : BaseNavigator {

    private val shopId: Long

    constructor(shopId: Long) : super(null) {
        this.shopId = shopId
    }

    constructor(source: Parcel) : super(source) {
        // Must stay after super(source) so it reads the slot writeToParcel writes second.
        shopId = source.readLong()
    }

    override fun navigate(context: Context, successor: BaseNavigator?) {
        context.startActivity(ShopActivity.newIntent(context, shopId, 0))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeLong(shopId)
    }

    override fun isRoot() = true

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopNavigator> = ShopNavigatorCreator()
    }
}

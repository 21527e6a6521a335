/*
 * Parcel factory for ShopNavigator that calls its Parcel constructor and builds null-filled arrays
 * of the requested size.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.os.Parcel
import android.os.Parcelable

class ShopNavigatorCreator : Parcelable.Creator<ShopNavigator> {
    override fun createFromParcel(`in`: Parcel): ShopNavigator {
        return ShopNavigator(`in`)
    }

    override fun newArray(size: Int): Array<ShopNavigator?> {
        return arrayOfNulls(size)
    }
}

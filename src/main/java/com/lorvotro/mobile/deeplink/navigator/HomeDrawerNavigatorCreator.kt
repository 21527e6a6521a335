/*
 * Parcel factory for HomeDrawerNavigator that calls its Parcel constructor and builds null-filled
 * arrays of the requested size.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.os.Parcel
import android.os.Parcelable

class HomeDrawerNavigatorCreator : Parcelable.Creator<HomeDrawerNavigator> {
    override fun createFromParcel(`in`: Parcel): HomeDrawerNavigator {
        return HomeDrawerNavigator(`in`)
    }

    override fun newArray(size: Int): Array<HomeDrawerNavigator?> {
        return arrayOfNulls(size)
    }
}

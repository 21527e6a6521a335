/*
 * Parcel factory for HomeNavigator that calls its Parcel constructor and builds null-filled arrays
 * of the requested size.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.os.Parcel
import android.os.Parcelable

class HomeNavigatorCreator : Parcelable.Creator<HomeNavigator> {
    override fun createFromParcel(`in`: Parcel): HomeNavigator {
        return HomeNavigator(`in`)
    }

    override fun newArray(size: Int): Array<HomeNavigator?> {
        return arrayOfNulls(size)
    }
}

/*
 * Parcel factory for SerpNavigator that calls its Parcel constructor and builds null-filled arrays
 * of the requested size.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.os.Parcel
import android.os.Parcelable

class SerpNavigatorCreator : Parcelable.Creator<SerpNavigator> {
    override fun createFromParcel(`in`: Parcel): SerpNavigator {
        return SerpNavigator(`in`)
    }

    override fun newArray(size: Int): Array<SerpNavigator?> {
        return arrayOfNulls(size)
    }
}

/*
 * Parcel factory for DetailsNavigator: it delegates to the Parcel constructor and builds
 * null-filled arrays of the requested size.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.os.Parcel
import android.os.Parcelable

class DetailsNavigatorCreator : Parcelable.Creator<DetailsNavigator> {
    override fun createFromParcel(`in`: Parcel): DetailsNavigator {
        return DetailsNavigator(`in`)
    }

    override fun newArray(size: Int): Array<DetailsNavigator?> {
        return arrayOfNulls(size)
    }
}

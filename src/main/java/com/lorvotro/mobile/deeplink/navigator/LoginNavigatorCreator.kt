/*
 * Parcel factory for LoginNavigator that calls its Parcel constructor and builds null-filled
 * arrays of the requested size.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.os.Parcel
import android.os.Parcelable

class LoginNavigatorCreator : Parcelable.Creator<LoginNavigator> {
    override fun createFromParcel(`in`: Parcel): LoginNavigator {
        return LoginNavigator(`in`)
    }

    override fun newArray(size: Int): Array<LoginNavigator?> {
        return arrayOfNulls(size)
    }
}

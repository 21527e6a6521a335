/*
 * Parcel factory for FeedbackNavigator that calls its Parcel constructor and builds null-filled
 * arrays of the requested size.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.os.Parcel
import android.os.Parcelable

class FeedbackNavigatorCreator : Parcelable.Creator<FeedbackNavigator> {
    override fun createFromParcel(`in`: Parcel): FeedbackNavigator {
        return FeedbackNavigator(`in`)
    }

    override fun newArray(size: Int): Array<FeedbackNavigator?> {
        return arrayOfNulls(size)
    }
}

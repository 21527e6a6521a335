/*
 * Parcel factory for PostListingNavigator: it calls the Parcel constructor and builds null-filled
 * arrays of the requested size.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.os.Parcel
import android.os.Parcelable

class PostListingNavigatorCreator : Parcelable.Creator<PostListingNavigator> {
    override fun createFromParcel(`in`: Parcel): PostListingNavigator {
        return PostListingNavigator(`in`)
    }

    override fun newArray(size: Int): Array<PostListingNavigator?> {
        return arrayOfNulls(size)
    }
}

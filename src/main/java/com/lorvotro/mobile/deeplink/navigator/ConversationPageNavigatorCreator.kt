/*
 * Lets the Parcel framework rebuild ConversationPageNavigator objects through its Parcel
 * constructor, and makes null-filled arrays of the requested size.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.os.Parcel
import android.os.Parcelable

class ConversationPageNavigatorCreator : Parcelable.Creator<ConversationPageNavigator> {
    override fun createFromParcel(`in`: Parcel): ConversationPageNavigator {
        return ConversationPageNavigator(`in`)
    }

    override fun newArray(size: Int): Array<ConversationPageNavigator?> {
        return arrayOfNulls(size)
    }
}

/*
 * Starts the support screen and logs a contact-us menu event; it carries no fields beyond the base
 * successor, which the no-argument constructor leaves null.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.activities.SupportActivity
import com.lorvotro.mobile.analytics.Analytics

class FeedbackNavigator : BaseNavigator {

    constructor() : super(null)

    constructor(source: Parcel) : super(source)

    override fun navigate(context: Context, successor: BaseNavigator?) {
        // The event is logged after the screen is started, and the successor argument is unused.
        SupportActivity.start(context)
        Analytics.logEvent("Menu", "ContactUs", "Open")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun isRoot() = true

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackNavigator> = FeedbackNavigatorCreator()
    }
}

/*
 * Opens HomeActivity and hands it a follow-up step: the successor passed to navigate, which may
 * differ from the stored successor property, goes into the intent under a fixed extra key. It has
 * no fields of its own.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.activities.HomeActivity

class HomeNavigator : BaseNavigator {

    constructor() : super(null)

    /**
     * Keeps the given step, or none, as the stored successor.
     */
    constructor(successor: BaseNavigator?) : super(successor)

    constructor(source: Parcel) : super(source)

    override fun navigate(context: Context, successor: BaseNavigator?) {
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("BUNDLE_KEY_NAVIGATOR", successor)
        context.startActivity(intent)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun isRoot() = true

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeNavigator> = HomeNavigatorCreator()
    }
}

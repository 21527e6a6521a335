/*
 * Parcelable navigation step with an optional successor; the successor is written and read first,
 * so subclasses append their own fields after calling super.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.app.FragmentManager

abstract class BaseNavigator(val successor: BaseNavigator?) : Parcelable {

    constructor(source: Parcel) : this(
            source.readParcelable<BaseNavigator>(BaseNavigator::class.java.classLoader))

    abstract fun isRoot(): Boolean

    open fun isDrawerNavigation(): Boolean {
        return false
    }

    /**
     * Does nothing by default; the successor parameter shadows the successor property.
     */
    open fun navigate(context: Context, successor: BaseNavigator?) {

    }

    open fun navigateWithFragmentManager(context: Context, fm: FragmentManager) {

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(successor, 0)
    }
}

/*
 * Opens the search results screen for one FilterItem, which is parcelled as a nested Parcelable
 * after the base successor; the navigator starts without a successor and ignores the one passed to
 * navigate.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.feature.home_serp.SerpActivity
import com.lorvotro.mobile.items.mv3.FilterItem

class SerpNavigator : BaseNavigator {

    private val filterItem: FilterItem

    constructor(deepLinkFilterItem: FilterItem) : super(null) {
        this.filterItem = deepLinkFilterItem
    }

    constructor(source: Parcel) : super(source) {
        // The !! makes restoring throw if the parcel holds a null filter item.
        filterItem = source.readParcelable<FilterItem>(BaseNavigator::class.java.classLoader)!!
    }

    override fun navigate(context: Context, successor: BaseNavigator?) {
        SerpActivity.show(context, filterItem)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(filterItem, 0)
    }

    override fun isRoot() = true

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SerpNavigator> = SerpNavigatorCreator()
    }
}

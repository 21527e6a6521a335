/*
 * The home variant of IHomeSerpPolicy gives fixed answers: it cleans search text, keeps the filter
 * item when the app closes, sends the home screen type, shows the category in the header and sets
 * up location detection, while hiding the back button and filter toolbar. Only the filter item and
 * the onlyCategoryAndRegion flag vary per instance, so they are all the parcel carries: filter
 * item first, then the Boolean.
 */
package com.lorvotro.mobile.feature.home_serp.policy

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.items.mv3.FilterItem

class HomePolicy(private val mFilterItem: FilterItem?, private val onlyCategoryAndRegion: Boolean) : Parcelable, IHomeSerpPolicy {

    override fun cleanSearchText() = true

    override fun keepFilterItemOnAppClosing() = true

    /**
     * readValue returns Any?, so the Boolean is cast back; this holds because writeToParcel stores
     * it with writeValue, and a missing value would make the cast throw.
     */
    constructor(source: Parcel) : this(
            mFilterItem = source.readParcelable(FilterItem::class.java.classLoader),
            onlyCategoryAndRegion = source.readValue(Boolean::class.java.classLoader) as Boolean
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mFilterItem, 0)
        dest.writeValue(onlyCategoryAndRegion)
    }

    override fun sendScreenTypeHomeToLocalytics() = true

    override fun showCategoryInHeader() = true

    override fun showBackButton() = false

    override fun showFilterToolbar() = false

    override fun setupLocationDetection() = true

    override fun getFilterItem() = mFilterItem

    override fun isOnlyCategoryAndRegion() = onlyCategoryAndRegion

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomePolicy> = object : Parcelable.Creator<HomePolicy> {
            override fun createFromParcel(source: Parcel): HomePolicy = HomePolicy(source)
            override fun newArray(size: Int): Array<HomePolicy?> = arrayOfNulls(size)
        }
    }

}

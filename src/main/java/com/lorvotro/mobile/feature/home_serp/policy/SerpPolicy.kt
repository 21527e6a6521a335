/*
 * Gives the opposite of HomePolicy for every fixed Boolean: no search-text cleaning, no keeping
 * the filter item on app close, no home screen-type report, no category in the header and no
 * location detection, but the back button and filter toolbar are shown. Its parcel layout is the
 * same as HomePolicy's, the filter item followed by the onlyCategoryAndRegion Boolean, and the
 * Parcel constructor reads them in that order.
 */
package com.lorvotro.mobile.feature.home_serp.policy

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.items.mv3.FilterItem

class SerpPolicy(private val mFilterItem: FilterItem?, private val onlyCategoryAndRegion: Boolean) : Parcelable, IHomeSerpPolicy {

    override fun cleanSearchText() = false

    override fun keepFilterItemOnAppClosing() = false

    /**
     * The cast to Boolean works only because writeToParcel writes this field with writeValue right
     * after the filter item.
     */
    constructor(source: Parcel) : this(
            mFilterItem = source.readParcelable(FilterItem::class.java.classLoader),
            onlyCategoryAndRegion = source.readValue(Boolean::class.java.classLoader) as Boolean
    )

    override fun isOnlyCategoryAndRegion() = onlyCategoryAndRegion

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mFilterItem, 0)
        dest.writeValue(onlyCategoryAndRegion)
    }

    override fun sendScreenTypeHomeToLocalytics() = false

    override fun showCategoryInHeader() = false

    override fun showBackButton() = true

    override fun showFilterToolbar() = true

    override fun setupLocationDetection() = false

    override fun getFilterItem() = mFilterItem

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SerpPolicy> = object : Parcelable.Creator<SerpPolicy> {
            override fun createFromParcel(source: Parcel): SerpPolicy = SerpPolicy(source)
            override fun newArray(size: Int): Array<SerpPolicy?> = arrayOfNulls(size)
        }
    }

}

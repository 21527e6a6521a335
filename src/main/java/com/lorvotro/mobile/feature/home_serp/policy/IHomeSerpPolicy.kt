/*
 * Lists the yes/no choices a screen asks its policy, plus a nullable filter item and the
 * onlyCategoryAndRegion flag; extending Parcelable lets any implementation be written into a
 * Parcel.
 */
package com.lorvotro.mobile.feature.home_serp.policy

import android.os.Parcelable
import com.lorvotro.mobile.items.mv3.FilterItem

interface IHomeSerpPolicy : Parcelable {

    fun sendScreenTypeHomeToLocalytics(): Boolean

    fun cleanSearchText(): Boolean

    fun keepFilterItemOnAppClosing(): Boolean

    fun showCategoryInHeader(): Boolean

    fun showBackButton(): Boolean

    fun showFilterToolbar(): Boolean

    fun setupLocationDetection(): Boolean

    fun getFilterItem(): FilterItem?

    fun isOnlyCategoryAndRegion(): Boolean
}

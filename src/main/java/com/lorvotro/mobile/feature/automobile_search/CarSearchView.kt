package com.lorvotro.mobile.feature.automobile_search

import com.lorvotro.mobile.feature.base.BaseView

/** The car search as its presenter sees it (see CarSearchFragment). */
interface CarSearchView : BaseView {
    fun showCategories(categories: List<PositionClickListener>)

    fun showRecentSearches(recentSearches: List<RecentSearchObject>)
}

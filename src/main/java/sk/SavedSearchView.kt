package sk

import com.lorvotro.domain.entity.serp.SerpFilterObject

/** What the saved-search host does for its screen: opens the results of a saved search. */
interface SavedSearchView {
    fun openSerpWithFilter(filterObject: SerpFilterObject)
}

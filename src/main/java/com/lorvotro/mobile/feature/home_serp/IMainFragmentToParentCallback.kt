/*
 * Declares the calls a fragment makes on its parent to update shared screen elements; only
 * signatures exist here, so each implementer defines the behavior.
 */
package com.lorvotro.mobile.feature.home_serp

import android.support.v4.app.Fragment

import com.lorvotro.mobile.items.CategorySuggestItem
import com.lorvotro.mobile.items.mv3.FilterItem

interface IMainFragmentToParentCallback {

    fun onSectionAttached(mainFragment: Fragment)

    fun updateCategoryTitle(name: String)

    fun setSearchTitle(title: String?)

    fun hideNewListingFab()

    fun showNewListingFab()

    fun showMainToolbar(isShow: Boolean)

    fun onNavigationItemSelected(id: Int, isSaveLocation: Boolean)

    /**
     * The count is nullable, so implementers must handle null.
     */
    fun updateFiltersCount(currentFiltersCount: Int?)

    /**
     * Visibility is nullable, so implementers must decide what null means.
     */
    fun updateSaveSearchButton(isVisible: Boolean?)

    fun addSearchSuggestion(suggestItem: CategorySuggestItem)

    fun changeSearchText(query: String)

    fun clearSearchCategorySuggestion()

    fun categorySuggestionListNotifyDataSetChange()

    /**
     * Either location may be null, but a name is always required.
     */
    fun updateSelectedLocationName(previousLocation: FilterItem.Location?, currentLocation: FilterItem.Location?, locationName: String)

    fun saveDeepLink(currentFilter: FilterItem)

}

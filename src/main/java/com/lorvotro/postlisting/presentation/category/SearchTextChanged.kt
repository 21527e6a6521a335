package com.lorvotro.postlisting.presentation.category

import action.CategoriesAction

/**
 * State updates at once; suggestions follow after the debounce.
 */
internal data class SearchTextChanged(
    val searchText: String
) : CategoriesAction()

/*
 * Action carrying the latest text typed in the category search field.
 */
package com.lorvotro.postlisting.presentation.category


internal data class SearchTextChanged(
    val searchText: String
) : CategoriesAction()

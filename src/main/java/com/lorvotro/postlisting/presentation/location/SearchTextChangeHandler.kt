/*
 * Forwards each search text change to the view model as a SearchTextChanged action, unchanged and
 * including empty text.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.presentation.location.LocationPickAction.SearchTextChanged

/**
 * Search Text Change Handler
 *
 * Handles search text input.
 */
internal class SearchTextChangeHandler(
    private val locationPickViewModel: LocationPickViewModel
) : (String) -> Unit {

    override operator fun invoke(text: String) {
        locationPickViewModel.submitAction(
            SearchTextChanged(text)
        )
    }
}

package com.lorvotro.postlisting.presentation.location

/**
 * What the location picker page asks of LocationPickViewModel.submitAction.
 */
sealed interface LocationPickAction {
    /** Goes up one level, to the children of the parent's parent. */
    data object ClearLocation : LocationPickAction

    data class SetLocation(val locationId: Long) : LocationPickAction

    /** The "current location" row: asks for the device location. */
    class CurrentLocationSelected : LocationPickAction

    data class SearchTextChanged(val text: String) : LocationPickAction

    data class OnBackClick(val state: LocationState) : LocationPickAction
}

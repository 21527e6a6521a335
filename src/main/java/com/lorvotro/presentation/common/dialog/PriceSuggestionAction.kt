package com.lorvotro.presentation.common.dialog

/**
 * What PriceSuggestionDialog hands to its callback.
 */
sealed class PriceSuggestionAction

/**
 * The offer as entered and the asking price shown.
 */
data class PriceSuggestionSendAction(val suggestion: String, val price: String) : PriceSuggestionAction()

/**
 * An offer given as a number is sent as the suggestion, with no asking price.
 */
operator fun ((PriceSuggestionAction) -> Unit).invoke(offer: Long) =
    invoke(PriceSuggestionSendAction(offer.toString(), ""))

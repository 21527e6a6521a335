package com.lorvotro.presentation.common.dialog

/**
 * What PriceSuggestionDialog hands to its callback.
 */
sealed class PriceSuggestionAction

/**
 * The offer as entered and the asking price shown.
 */
data class PriceSuggestionSendAction(val suggestion: String, val price: String) : PriceSuggestionAction()

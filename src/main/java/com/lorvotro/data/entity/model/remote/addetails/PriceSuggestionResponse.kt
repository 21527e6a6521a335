/*
 * Carries a single success flag returned by a remote call.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class PriceSuggestionResponse(
    val success: Boolean
)

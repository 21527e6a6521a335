package com.lorvotro.mobile.feature.details.actions

/**
 * A tap on a shop seller's card in the offer details (used by the profile row
 * holder): opens the shop of the user with [userId]. No ActionType names a shop page of the details,
 * so it carries none.
 */
class OfferDetailsShopClickEvent(val userId: Long?) : Action {
    override fun getType(): ActionType? = null
}

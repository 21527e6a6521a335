package com.lorvotro.mobile.feature.details.actions

/**
 * The try-again click of the offer details rows (used by the two try-again
 * holders); no ActionType names a retry, so it carries none.
 */
class OfferDetailsTryAgainEvent : Action {
    override fun getType(): ActionType? = null
}

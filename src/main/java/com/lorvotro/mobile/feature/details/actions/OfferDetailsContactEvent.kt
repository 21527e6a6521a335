package com.lorvotro.mobile.feature.details.actions

/**
 * A tap on the seller's card, phone number or call icon in the offer details (used by its
 * caller, the profile row holder): asks to contact the seller by phone.
 */
class OfferDetailsContactEvent : Action {
    override fun getType(): ActionType = ActionType.CALL
}

package com.lorvotro.mobile.feature.details.policy

/**
 * Policy for a listing opened from another listing's related offers:
 * someone else's listing, with the rights of [ExternalOfferPolicy].
 */
class RelatedOfferDetailsPolicy : ExternalOfferPolicy()

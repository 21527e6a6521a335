package com.lorvotro.mobile.feature.details.policy

/**
 * Policy for a featured listing opened from the list's featured row:
 * someone else's listing, with the rights of [ExternalOfferPolicy].
 */
class FeaturedListingOfferDetailsPolicy : ExternalOfferPolicy()

package com.lorvotro.mobile.feature.details.policy

/**
 * Policy for a listing opened from a search result list (the home or a search screen):
 * someone else's listing, with the rights of [ExternalOfferPolicy].
 */
class SerpOfferDetailsPolicy : ExternalOfferPolicy()

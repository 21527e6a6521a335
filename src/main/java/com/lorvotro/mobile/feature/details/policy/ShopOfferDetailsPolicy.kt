package com.lorvotro.mobile.feature.details.policy

/**
 * Policy for a listing opened from a shop's page:
 * someone else's listing, with the rights of [ExternalOfferPolicy].
 */
class ShopOfferDetailsPolicy : ExternalOfferPolicy()

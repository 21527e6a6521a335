package com.lorvotro.mobile.feature.details.policy

/**
 * Policy for a listing opened from the user's favourites:
 * someone else's listing, with the rights of [ExternalOfferPolicy].
 */
class FavoriteOfferPolicy : ExternalOfferPolicy()

package com.lorvotro.mobile.feature.details.data

/** Who posted a listing: a shop, or a person with a profile. Parcelled by ordinal. */
enum class OfferProfileType {
    SHOP,
    PROFILE
}

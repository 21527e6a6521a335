package com.lorvotro.mobile.feature.offer.model

/**
 * An image of a listing as the server returns it after upload: its storage key and the two sizes.
 */
class OfferImageUpload(val key: String?, val urlBig: String?, val urlSmall: String?, val path: String?)

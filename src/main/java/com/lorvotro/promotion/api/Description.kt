package com.lorvotro.promotion.api

import app.util3.BooleanIntMapper

/**
 * Extends BooleanIntMapper so it can sit in BradaVelModalDetails.contentItems.
 */
data class Description(
    val text: String,
): BooleanIntMapper()

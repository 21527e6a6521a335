/*
 * Holds action text, selection options and a nullable list of content entries.
 */
package com.lorvotro.promotion.api

import app.util3.BooleanIntMapper

data class BradaVelModalDetails(
    val contentItems: List<BooleanIntMapper>?,
    val actionText: String,
    val selectionOptions: List<BradaVelSelectionOption>,
)

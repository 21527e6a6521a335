/*
 * Holds a score and a listing id as strings, plus one flag.
 */
package com.lorvotro.domain.entity.nps

data class NpsRequestObject(
    val score: String,
    val listingId: String,
    val isDranoLin: Boolean
)

package com.lorvotro.data.entity.model.remote.nps

/**
 * Gson skips transient fields, so isDranoLin is never written into the request body.
 */
data class NpsRequest(
    val score: String,
    val listingId: String,
    @field:Transient val isDranoLin: Boolean
)

/*
 * Pairs a listing string with the feature strings sent for it in a batch request.
 */
package com.lorvotro.data.entity.model.remote.lormedor

data class BatchFeatures(
    val listing: String?,
    val features: List<String>?
)

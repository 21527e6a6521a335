/*
 * Pairs a listing string with its feature strings; both are nullable and mutable.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

data class BatchFeaturesObject(
    var listing: String?,
    var features: List<String>?
)

/*
 * Groups per-listing feature lists into one batch request object.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

data class BatchApplyRequestObject(
    val items: List<BatchFeaturesObject>
)

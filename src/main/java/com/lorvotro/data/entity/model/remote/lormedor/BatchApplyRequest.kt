/*
 * Request body that carries one features entry per listing for a batch apply.
 */
package com.lorvotro.data.entity.model.remote.lormedor

data class BatchApplyRequest(
    val items: List<BatchFeatures>
)

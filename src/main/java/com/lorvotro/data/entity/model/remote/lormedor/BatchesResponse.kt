/*
 * Top-level batches response with a nullable list of batches plus a PackageMeta block.
 */
package com.lorvotro.data.entity.model.remote.lormedor

data class BatchesResponse(
    val data: List<BatchesData>?,
    val meta: PackageMeta?
)

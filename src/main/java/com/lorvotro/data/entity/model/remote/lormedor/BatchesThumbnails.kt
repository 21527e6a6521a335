/*
 * Two thumbnail image strings for a batch: landscape and round variants.
 */
package com.lorvotro.data.entity.model.remote.lormedor

data class BatchesThumbnails(
    val landscape: String?,
    val round: String?
)

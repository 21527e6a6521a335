/*
 * Holds the landscape and round thumbnail image strings for a batch, both optional.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class BatchesThumbnailsObject(
    val landscape: String?,
    val round: String?
) : DomainObject, Serializable

/*
 * Wraps the optional thumbnail set used as a batch entry's images.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class BatchesImagesObject(
    val thumbnails: BatchesThumbnailsObject?
) : DomainObject, Serializable

/*
 * Nested images object of a batch, holding only its thumbnails.
 */
package com.lorvotro.data.entity.model.remote.lormedor

data class BatchesImages(
    val thumbnails: BatchesThumbnails?
)

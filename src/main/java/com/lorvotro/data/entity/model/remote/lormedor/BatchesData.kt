/*
 * One batch record with a numeric id, thumbnails, feature items, a time label and a title.
 */
package com.lorvotro.data.entity.model.remote.lormedor

data class BatchesData(
    val id: Long,
    val images: BatchesImages?,
    val items: List<BatchItem>?,
    val timePassedLabel: String?,
    val title: String?
)

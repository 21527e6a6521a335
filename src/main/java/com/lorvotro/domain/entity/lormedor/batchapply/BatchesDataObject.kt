/*
 * Carries one batch entry: its id, images, title, elapsed-time label and selectable items.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class BatchesDataObject(
    val id: Long,
    val images: BatchesImagesObject?,
    val items: List<BatchItemObject>?,
    val timePassedLabel: String?,
    val title: String?
) : DomainObject, Serializable

/*
 * Links a top filter to an attribute by their ids; the row's own id is a String.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity

@Entity(tableName = "top_filter_attribute_relation")
data class TopFilterAttributeRelationEntity(
    val id: String,
    val topFilterId: Long,
    val attributeId: Long
)

/*
 * Room row pairing a categoryId with an attributeId; only id is the key, so nothing stops the same
 * pair repeating.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "excluded_attribute"
)
data class ExcludedAttributeRelationEntity(
    @PrimaryKey
    val id: String,
    val categoryId: Long,
    val attributeId: Long
)

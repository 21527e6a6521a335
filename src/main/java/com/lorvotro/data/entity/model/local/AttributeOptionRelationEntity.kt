/*
 * Defines the Room join table that links an attribute id to one of its option ids.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The String id is the caller-supplied key. No foreign keys are declared, so Room does not check
 * the linked ids.
 */
@Entity(tableName = "attribute_option_relation")
data class AttributeOptionRelationEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val attributeId: Long,
    val attributeOptionId: Long
)

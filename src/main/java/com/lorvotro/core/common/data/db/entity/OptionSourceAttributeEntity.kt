/*
 * Room table linking an attribute and one of its options to a related attribute.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The string id is the only key, so the numeric columns may repeat across rows.
 */
@Entity(tableName = "option_source_attributes")
data class OptionSourceAttributeEntity(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "attribute_id")
    val attributeId: Long,

    @ColumnInfo(name = "option_id")
    val optionId: Long,

    @ColumnInfo(name = "related_attribute_id")
    val relatedAttributeId: Long
)

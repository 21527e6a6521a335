package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

// OptionSourceAttributeEntity (Attribute of OptionSourceItem)
@Entity(tableName = "option_source_attributes")
data class OptionSourceAttributeEntity(
        @PrimaryKey val id: String,
        val attributeId: Long,
        val optionId: Long,
        val relatedAttributeId: Long
)

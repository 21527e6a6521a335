package com.lorvotro.data.entity.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity

// Item of OptionSourceEntity
@Entity(tableName = "option_source_item", primaryKeys = ["id", "related_option_id"])
data class OptionSourceItemEntity(
        val id: Long,
        val value: String?,
        @ColumnInfo(name = "related_option_id") val relatedOptionId: Long
)

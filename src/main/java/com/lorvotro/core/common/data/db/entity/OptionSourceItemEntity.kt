/*
 * Room table of option values, each tied to a related option.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one item id under several options.
 */
@Entity(tableName = "option_source_item", primaryKeys = ["id", "related_option_id"])
data class OptionSourceItemEntity(
    val id: Long,

    val value: String?,

    @ColumnInfo(name = "related_option_id")
    val relatedOptionId: Long
)

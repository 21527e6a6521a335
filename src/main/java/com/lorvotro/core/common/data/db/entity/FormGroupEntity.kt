/*
 * Room table of form groups with name, description and a sort order.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Without autoGenerate, the default id of 0 is stored as it is.
 */
@Entity(tableName = "form_group")
data class FormGroupEntity(
        @PrimaryKey
        val id: Long = 0,
        val name: String,
        val description: String,
        @ColumnInfo(name = "sort_order")
        val sortOrder: Int
)

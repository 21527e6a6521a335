/*
 * Stores one link between a virtualId and an attributeId as a row in virtual_attribute.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at its default 0 lets Room generate the key on insert.
 */
@Entity(tableName = "virtual_attribute")
data class VirtualAttributeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "virtual_id")
    val virtualId: Long,
    @ColumnInfo(name = "attribute_id")
    val attributeId: Long
)

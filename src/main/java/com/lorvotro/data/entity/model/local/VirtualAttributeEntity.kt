/*
 * Room row linking a virtual id to an attribute id, with its own id.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity

@Entity(tableName = "virtual_attribute")
data class VirtualAttributeEntity(
    val id: Long,
    val virtualId: Long,
    val attributeId: Long
)

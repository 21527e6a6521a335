/*
 * Room row for a province: name, slug, and flags for city filtering and top status.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity

@Entity(tableName = "province")
data class ProvinceEntity(
    val id: Long,
    val name: String,
    val slug: String,
    val allowedToFilterByCity: Boolean,
    val isTop: Boolean
)

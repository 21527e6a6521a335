/*
 * Room row for a recent search, where brand and model ids, first names and category may each be
 * null.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity

@Entity(tableName = "recent_search")
data class RecentSearchEntity(
        val id: Long,
        val brandIds: String?,
        val modelIds: String?,
        val firstBrandName: String?,
        val firstModelName: String?,
        val categoryId: Long?
)

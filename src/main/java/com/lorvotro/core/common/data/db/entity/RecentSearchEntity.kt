/*
 * Room row for one recent search, with optional brand, model and category details.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, inserting an id of 0 lets Room assign a new key; only brandIds and modelIds
 * can change after construction.
 */
@Entity(tableName = "recent_search")
data class RecentSearchEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "brand_ids") var brandIds: String? = null,
    @ColumnInfo(name = "model_ids") var modelIds: String? = null,
    @ColumnInfo(name = "first_brand_name") val firstBrandName: String? = null,
    @ColumnInfo(name = "first_model_name") val firstModelName: String? = null,
    @ColumnInfo(name = "category_id") val categoryId: Long? = null
)

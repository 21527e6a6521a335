/*
 * Room table row holding a count, a used flag and the last time in milliseconds per listing.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ad_details_call_count")
data class AdDetailsCallCountEntity(
    @PrimaryKey
    val listingId: Long,
    val count: Int,
    val isUsed: Boolean,
    val lastTimeMillis: Long
)

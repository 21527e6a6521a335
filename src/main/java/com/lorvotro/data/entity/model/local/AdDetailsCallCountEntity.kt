/*
 * Keeps one row per listingId with a count, an isUsed flag and the last time in milliseconds.
 */
package com.lorvotro.data.entity.model.local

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

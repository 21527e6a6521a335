/*
 * Room row for the complaint table, keyed by id, with complaintId and title stored as separate
 * columns.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "complaint"
)
data class ComplaintEntity(
    @PrimaryKey
    val id: Long,
    val complaintId: Long,
    val title: String
)

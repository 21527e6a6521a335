/*
 * Room row of the complaint table: complaint id and title.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns id on insert when given 0.
 */
@Entity(tableName = "complaint")
data class ComplaintEntity(
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        @ColumnInfo(name = "complaint_id")
        val complaintId: Long,
        val title: String
)

/*
 * Room table of feedback entries, each a title keyed by id.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "feedback")
data class FeedbackEntity(
    @PrimaryKey
    val id: Long,
    val title: String
)

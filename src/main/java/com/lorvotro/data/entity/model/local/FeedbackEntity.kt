package com.lorvotro.data.entity.model.local

import androidx.room.Entity

// Feedback Subject entity
@Entity(tableName = "feedback")
data class FeedbackEntity(
    val id: Long,
    val title: String
)

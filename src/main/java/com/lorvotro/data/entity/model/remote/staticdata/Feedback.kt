package com.lorvotro.data.entity.model.remote.staticdata

import J0.c

/**
 * Its id carries the same "categoryID" key as Category.id, not a feedback-specific key.
 */
data class Feedback(
        @c("categoryID") val id: Long,
        val title: String
)

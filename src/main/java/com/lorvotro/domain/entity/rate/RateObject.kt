/*
 * Rating summary: total count and score, with optional comment count and comments label.
 */
package com.lorvotro.domain.entity.rate

data class RateObject(
    val count: Long,
    val commentCount: Long?,
    val score: Float,
    val seeComments: String?
)

/*
 * Pairs a non-null integer moderation status with title and color strings.
 */
package com.lorvotro.domain.entity.myad

data class ModerationStatusObject(
    val status: Int,
    val title: String,
    val color: String
)

/*
 * Immutable data class grouping rate figures; commentCount and seeComments may be null.
 */
package com.lorvotro.data.entity.model.remote.rate

data class Rate(
    val count: Long,
    val commentCount: Long?,
    val score: Float,
    val seeComments: String?
)

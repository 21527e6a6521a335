package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName


/**
 * count and score are non-null; commentCount and seeComments may be absent.
 */
data class Rate(
    @c("count")
    val count: Long,
    @c("commentCount")
    val commentCount: Long?,
    @c("score")
    val score: Float,
    @c("seeComments")
    val seeComments: String?
)

/*
 * Gson-mapped rating summary in which count and score are non-null, while commentCount and
 * seeComments may be null.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName


data class Rate(
    @SerializedName("count")
    val count: Long,
    @SerializedName("commentCount")
    val commentCount: Long?,
    @SerializedName("score")
    val score: Float,
    @SerializedName("seeComments")
    val seeComments: String?
)

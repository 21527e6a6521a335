/*
 * One entry per date with total and paid impression counts. Missing keys leave fields null.
 */
package com.lorvotro.data.entity.model.remote.myad

import com.google.gson.annotations.SerializedName

data class ImpressionStats(
    val date: String?,
    @SerializedName("count_impressions")
    val countImpressions: Int?,
    @SerializedName("count_paid_impressions")
    val countPaidImpressions: Int?
)

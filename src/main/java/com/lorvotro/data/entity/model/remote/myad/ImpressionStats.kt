package com.lorvotro.data.entity.model.remote.myad

import J0.c

/**
 * date stays a raw String; both counts need defaults before arithmetic.
 */
data class ImpressionStats(
    val date: String?,
    @c("count_impressions")
    val countImpressions: Int?,
    @c("count_paid_impressions")
    val countPaidImpressions: Int?
)

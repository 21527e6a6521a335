package com.lorvotro.data.entity.model.remote.myad

import J0.c

/**
 * Every section may be null, and impressionStatsList may also be empty.
 */
data class FeedbackPanel(
    @c("total")
    val totalPackageData: TotalPackageData?,
    @c("engagement_package")
    val engagementPackage: EngagementPackage?,
    @c("paid_feature_url")
    val zaldeFenUrl: String?,
    @c("impression_stats")
    val impressionStatsList: List<ImpressionStats>?
)

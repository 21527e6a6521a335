/*
 * Aggregates the panel's parts, each nullable. Gson maps the snake_case JSON keys onto these
 * properties through SerializedName, and any absent section stays null.
 */
package com.lorvotro.data.entity.model.remote.myad

import com.google.gson.annotations.SerializedName

data class FeedbackPanel(
    @SerializedName("total")
    val totalPackageData: TotalPackageData?,
    @SerializedName("engagement_package")
    val engagementPackage: EngagementPackage?,
    @SerializedName("paid_feature_url")
    val zaldeFenUrl: String?,
    @SerializedName("impression_stats")
    val impressionStatsList: List<ImpressionStats>?
)

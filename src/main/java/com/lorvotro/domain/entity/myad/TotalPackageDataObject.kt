/*
 * Nullable impression, view and click counts; FeedbackPanelObject holds one as totalPackageData.
 */
package com.lorvotro.domain.entity.myad

import java.io.Serializable

data class TotalPackageDataObject(
    val impressions: Int?,
    val views: Int?,
    val clicks: Int?
) : Serializable

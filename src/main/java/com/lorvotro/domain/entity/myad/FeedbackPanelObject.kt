/*
 * Combines totals, engagement package data, a URL and impression stats into one serializable
 * DomainObject; every field may be null.
 */
package com.lorvotro.domain.entity.myad

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class FeedbackPanelObject(
    val totalPackageData: TotalPackageDataObject?,
    val engagementPackage: EngagementPackageObject?,
    val zaldeFenUrl: String?,
    val impressionStatsList: List<ImpressionStatsObject>?,
) : Serializable, DomainObject

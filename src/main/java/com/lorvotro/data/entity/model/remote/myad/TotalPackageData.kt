/*
 * Groups three nullable integer counters, any of which may be absent.
 */
package com.lorvotro.data.entity.model.remote.myad

data class TotalPackageData(
    val impressions: Int?,
    val views: Int?,
    val clicks: Int?
)

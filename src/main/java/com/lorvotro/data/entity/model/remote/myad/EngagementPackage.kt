/*
 * Every field is nullable, so Gson leaves any missing JSON key null.
 */
package com.lorvotro.data.entity.model.remote.myad

data class EngagementPackage(
    val title: String?,
    val endAt: String?,
    val current: Int?,
    val total: Int?
)

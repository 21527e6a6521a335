/*
 * Serializable holder of a title, an end time string and current/total counts; every field may be
 * null.
 */
package com.lorvotro.domain.entity.myad

import java.io.Serializable

data class EngagementPackageObject(
    val title: String?,
    val endAt: String?,
    val current: Int?,
    val total: Int?
) : Serializable

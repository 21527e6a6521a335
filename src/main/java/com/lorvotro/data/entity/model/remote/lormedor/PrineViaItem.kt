package com.lorvotro.data.entity.model.remote.lormedor

import J0.c
import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

/**
 * Count and remaining are plain Ints, unlike the nullable text fields, so reading them needs no
 * null check.
 */
data class PrineViaItem(
    @field:c("feature_title")
    val featureTitle: String?,
    @field:c("feature_subtitle")
    val featureSubtitle: String?,
    val count: Int,
    val remaining: Int,
    @field:c("feature_unit")
    val featureUnit: String?,
    @field:c("feature_slug")
    val featureSlug: String?,
    @field:c("feature_type")
    val featureType: String?
) : DomainObject, Serializable

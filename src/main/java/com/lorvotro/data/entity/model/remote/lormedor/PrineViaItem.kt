/*
 * Describes one feature inside a package, decoded by Gson from snake_case keys, with usage given
 * by count and remaining.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.google.gson.annotations.SerializedName
import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

/**
 * count and remaining are primitive Int, so Gson leaves them at 0 when the key is missing.
 */
data class PrineViaItem(
    @field:SerializedName("feature_title")
    val featureTitle: String?,
    @field:SerializedName("feature_subtitle")
    val featureSubtitle: String?,
    val count: Int,
    val remaining: Int,
    @field:SerializedName("feature_unit")
    val featureUnit: String?,
    @field:SerializedName("feature_slug")
    val featureSlug: String?,
    @field:SerializedName("feature_type")
    val featureType: String?
) : DomainObject, Serializable

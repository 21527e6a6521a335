/*
 * One feature entry inside a batch, with a count, a remaining value, an enabled flag, feature and
 * trumpet descriptors and an image; the SerializedName annotations map snake_case JSON keys onto
 * camelCase properties.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.google.gson.annotations.SerializedName

data class BatchItem(
    val count: Int?,
    val enabled: Boolean?,
    @SerializedName("feature_slug") val featureSlug: String?,
    @SerializedName("feature_subtitle") val featureSubtitle: String?,
    @SerializedName("feature_title") val featureTitle: String?,
    @SerializedName("feature_type") val featureType: String?,
    val remaining: Int?,
    @SerializedName("trumpet_slug") val trumpetSlug: String?,
    @SerializedName("trumpet_type") val trumpetType: String?,
    val image: String?
)

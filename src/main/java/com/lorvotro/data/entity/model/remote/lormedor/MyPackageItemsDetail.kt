package com.lorvotro.data.entity.model.remote.lormedor

import J0.c

import java.io.Serializable

/**
 * Only count and remaining are non-nullable; every text field here may be null.
 */
data class MyPackageItemsDetail(

    @c("feature_slug")
    val featureSlug: String?,

    @c("feature_title")
    val featureTitle: String?,

    @c("feature_subtitle")
    val featureSubtitle: String?,

    val count: Int,

    val remaining: Int,

    @c("trumpet_slug")
    val trumpetSlug: String?,

    @c("feature_unit")
    val featureUnit: String?

) : Serializable

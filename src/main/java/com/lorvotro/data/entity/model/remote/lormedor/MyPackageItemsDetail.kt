/*
 * Gson maps one package feature here: a total count and a remaining amount, alongside nullable
 * slug, title, subtitle and unit strings.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * count and remaining have no SerializedName, so they bind to JSON keys with the same names.
 */
data class MyPackageItemsDetail(

    @SerializedName("feature_slug")
    val featureSlug: String?,

    @SerializedName("feature_title")
    val featureTitle: String?,

    @SerializedName("feature_subtitle")
    val featureSubtitle: String?,

    val count: Int,

    val remaining: Int,

    @SerializedName("trumpet_slug")
    val trumpetSlug: String?,

    @SerializedName("feature_unit")
    val featureUnit: String?

) : Serializable

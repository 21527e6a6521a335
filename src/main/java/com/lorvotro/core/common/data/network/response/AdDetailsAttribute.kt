/*
 * Carries one attribute of a listing's details, as a title with an optional display value and
 * realValue flag, plus localytics and filter keys.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only id is a nullable val; the key and flag fields are var and can be changed after parsing.
 */
data class AdDetailsAttribute(
        @SerializedName("attributeID") val id: Long?,
        @SerializedName("attributeTitle") val title: String,
        @SerializedName("attributeValue") val value: String?,
        @SerializedName("attributeRealValue") var attributeRealValue: Boolean?,
        @SerializedName("attributeLocalyticsKey") var localyticsKey: String,
        @SerializedName("filterKey") var filterKey: String?,
        @SerializedName("filterValue") var filterValue: String?
)

/*
 * Holds feature flags that Gson reads from the JSON keys leads, views, https and newChat; chat
 * defaults to on, the rest to off.
 */
package com.lorvotro.domain.entity

import com.google.gson.annotations.SerializedName

data class FeatureObject(
    @field:SerializedName(value = "leads") val isLeadsEnabled: Boolean = false,
    @field:SerializedName(value = "views") val isViewsEnabled: Boolean = false,
    @field:SerializedName(value = "https") val isHttpsEnabled: Boolean = false,
    @field:SerializedName(value = "newChat") val isChatEnabled: Boolean = true
)

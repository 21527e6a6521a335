/*
 * Holds a tab list, a sticky flag and a mutable selected-tab attribute id that defaults to -1 in
 * Kotlin calls, and implements GenericType.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

import app.config.Attribute

data class SerpTabs(
        @SerializedName("tabs") val tabs: List<Attribute>,
        @SerializedName("sticky") val sticky: Boolean?,
        @SerializedName("selectedTabAttributeId") var selectedTabAttributeId: Long? = -1L,
) : GenericType

/*
 * Gson-mapped ad tag whose label, icon and color are all declared as non-null strings.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class AdTag(
    @SerializedName("label") val label: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("color") val color: String
)

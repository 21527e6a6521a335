/*
 * Holds a badge's icon, title, text color and background color. This plain class, unlike the data
 * classes, compares by reference.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

class SecureBadge(
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?
)

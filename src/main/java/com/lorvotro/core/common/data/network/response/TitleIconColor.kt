/*
 * Gson-mapped triple of title, icon and color.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName


data class TitleIconColor(
        @SerializedName("title")
        val title: String,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("color")
        val color: String?,
) {
    /**
     * Joins the three fields with "|@", and a null icon or color prints as "null".
     */
    override fun toString(): String {
        return "$title|@$icon|@$color"
    }
}

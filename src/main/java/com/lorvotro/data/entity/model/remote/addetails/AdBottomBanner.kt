/*
 * Holds a banner's icon, texts and links decoded from JSON.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.google.gson.annotations.SerializedName

data class AdBottomBanner(
    val icon: String,
    val title: String,
    @SerializedName("slogan")
    val subtitle: String?,
    val description: String,
    val links: List<Link>
) {

    data class Link(
        val title: String?,
        val url: String?
    )

}

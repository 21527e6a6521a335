/*
 * Holds one listing as parsed from a network response by Gson, which maps each JSON key in
 * @SerializedName onto a Kotlin property whose name may differ, such as listingID to id or
 * paidTags to tags. Nullable properties mark keys the response may omit or send as null. isSpecial
 * and isSpecialInHome are typed Int, not Boolean.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * isBumped and shopConsultant are var, so they can be reassigned after parsing. The default false
 * for sticky applies only when Kotlin code calls this constructor without that argument.
 */
data class Ad(
    @SerializedName("listingID") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("location") val location: AdLocation?,
    @SerializedName("priceString") val priceString: String,
    @SerializedName("sortInfo") val sortInfo: String?,
    @SerializedName("contactInfo") val contactInfo: String?,
    @SerializedName("secureBadge") val badge: SecureBadge?,
    @SerializedName("priceTag") val priceTag: AdTag?,
    @SerializedName("certificate") val certificate: Certificate?,
    @SerializedName("thumbImageURL") val thumbImageURL: String,
    @SerializedName("isBumped") var isBumped: Boolean,
    @SerializedName("separatorMessage") val separatorMessage: String?,
    @SerializedName("type") val type: String,
    @SerializedName("shopLogo") val shopLogo: String?,
    @SerializedName("isSpecial") val isSpecial: Int,
    @SerializedName("isSpecialInHome") val isSpecialInHome: Int,
    @SerializedName("paidTags") val tags: List<TitleIconColor>?,
    @SerializedName("isDeliverable") val isDeliverable: Boolean,
    @SerializedName("titleIcons") val titleIcons: List<String>?,
    @SerializedName("consultant") var shopConsultant: AdShopConsultant?,
    @SerializedName("imagesCount") val imagesCount: Int,
    @SerializedName("videoThumbnail") val videoThumbnail: String?,
    @SerializedName("sticky") val sticky: Boolean? = false
)

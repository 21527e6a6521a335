/*
 * Models one ad as a serializable data class whose fields are all read-only except the isBumped
 * flag, and which is a ListStickyObject through its isSticky field. The secondary constructors
 * build sparse ads from an id plus a few values, filling every other field with empty strings,
 * nulls, false or zero. humanReadableLocation and hasBadge derive display values from the nested
 * location and badge.
 */
package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.ad.AdTagObject

import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import java.io.Serializable

data class AdObject(
    val id: Long,
    val title: String,
    val location: AdLocationObject?,
    val priceString: String,
    val sortInfo: String?,
    val contactInfo: String?,
    val badge: AdBadgeObject?,
    val priceTag: AdTagObject? = null,
    val certificate: CertificateObject? = null,
    val thumbImageURL: String,
    var isBumped: Boolean,
    val separatorMessage: String?,
    @AdType val type: String,
    val shopLogo: String?,
    val isSpecial: Int,
    val isSpecialInHome: Int,
    val tags: TagObject?,
    val isDeliverable: Boolean,
    val titleIcons: List<String>,
    val shopConsultant: AdShopConsultantObject?,
    val imagesCount: Int,
    val videoThumbnail: String?,
    override val isSticky: Boolean = false,
    val serpIndex: Int?,
    val url: String?,
    val queryId: String?,
    val apiKey: String?
) : ListStickyObject, Serializable {
    /**
     * Builds a placeholder ad from just an id, with type LISTING and serpIndex 0. contactInfo is
     * an empty string rather than null, and every other field is empty, null, false or zero.
     */
    constructor(id: Long) : this(
        id,
        "",
        null,
        "",
        null,
        "",
        null,
        null,
        null,
        "",
        false,
        null,
        "LISTING",
        null,
        0,
        0,
        null,
        false,
        emptyList(),
        null,
        0,
        null,
        false,
        0,
        null,
        null,
        null
    )

    // title and price are accepted but not stored; the ad is built from the thumbnails only
    constructor(id: Long, title: String, price: String, imageThumbnail: String, videoThumbnail: String) : this(
        id,
        "",
        null,
        "",
        null,
        "",
        null,
        null,
        null,
        imageThumbnail,
        false,
        null,
        "",
        null,
        0,
        0,
        null,
        false,
        listOf(),
        null,
        0,
        videoThumbnail,
        false,
        0,
        null,
        null,
        null
    )

    /**
     * Works like the id-only constructor but keeps the given serpIndex, url, queryId and apiKey,
     * any of which may be null, instead of defaulting them.
     */
    constructor(id: Long, serpIndex: Int?, url: String?, queryId: String?, apiKey: String?) : this(
        id,
        "",
        null,
        "",
        null,
        "",
        null,
        null,
        null,
        "",
        false,
        null,
        "LISTING",
        null,
        0,
        0,
        null,
        false,
        emptyList(),
        null,
        0,
        null,
        false,
        serpIndex,
        url,
        queryId,
        apiKey
    )

    /**
     * The smart cast on location works because it is a val. With city "A" and neighbourhood "B"
     * the result is "A", then the separator character, a space and "B". An empty or null
     * neighbourhood gives the city alone, and a missing location gives null.
     */
    val humanReadableLocation: String?
        get() = if (location != null) {
            if (!location.neighbourhood.isNullOrEmpty()) {
                "${location.city}\u060c ${location.neighbourhood}"
            } else location.city
        } else null

    /**
     * True only when backgroundColor, color and icon each pass isNotNullOrEmpty. With a null
     * badge, each safe call hands null to that check.
     */
    fun hasBadge(): Boolean {
        return badge?.backgroundColor.isNotNullOrEmpty() &&
                badge?.color.isNotNullOrEmpty() &&
                badge?.icon.isNotNullOrEmpty()
    }
}

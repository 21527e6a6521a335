/*
 * Describes a banner tied to one ad by adId, holding a list of titled links.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class AdBottomBannerObject(
    val adId: Long,
    val icon: String,
    val title: String,
    val subtitle: String?,
    val description: String,
    val links: List<LinkObject>
) : DomainObject {

    /**
     * Each link pairs a display title with a url string.
     */
    data class LinkObject(
        val title: String,
        val url: String
    ) : DomainObject
}

/*
 * Banner content keyed by ad id, with an icon, texts (only the subtitle is nullable) and titled
 * links.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class AdTopBannerObject(
    val adId: Long,
    val icon: String,
    val title: String,
    val subtitle: String?,
    val description: String,
    val links: List<LinkObject>
) : DomainObject {
    data class LinkObject(val title: String, val url: String) : DomainObject
}

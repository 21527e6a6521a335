/*
 * Banner content for an ad, where only the subtitle may be null.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class SecureTradeBannerObject(
        val adId: Long,
        val icon: String,
        val title: String,
        val subtitle: String?,
        val description: String
) : DomainObject

/*
 * Domain value for a banner; its title, banner and url may each be null.
 */
package com.lorvotro.domain.entity.ad

import com.lorvotro.domain.entity.DomainObject

data class BannerObject(
    val title: String?,
    val banner: String?,
    val url: String?
) : DomainObject

/*
 * Pairs totalCount with an ads list. Nothing here ties totalCount to ads.size.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DomainObject

data class AdListObject(
    val totalCount: Int,
    val ads: List<AdObject>
) : DomainObject

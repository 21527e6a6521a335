/*
 * Bundles nullable bumps and bradaVel item lists, an ad limit and a title as one domain object.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class ZaldeFenGroupObject(
    val bumps: List<BumpObject>?,
    val bradaVel: List<ZaldeFenItemObject>?,
    val adLimitObject: AdLimitObject?,
    val title: String?
) : DomainObject, Serializable

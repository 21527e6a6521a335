/*
 * Groups domain objects into one list entry, and the filters list can be reassigned later.
 */
package com.lorvotro.domain.entity.serp.topfilter

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.ListStickyObject

data class SerpTopFilterObject(
    var filters: List<DomainObject>,
    override val isSticky: Boolean = false
) : ListStickyObject

/*
 * Wraps an optional filter as a list entry whose showText flag can change later and starts as
 * true.
 */
package com.lorvotro.domain.entity.serp.topfilter

import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.serp.SerpFilterObject

data class SerpTopFilterCompleteObject(
    val filter: SerpFilterObject?,
    var showText: Boolean = true,
    override val isSticky: Boolean = false
) : ListStickyObject

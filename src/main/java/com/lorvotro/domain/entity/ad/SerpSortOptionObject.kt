/*
 * Bundles sort options with a total count and an optional category title into one list item.
 */
package com.lorvotro.domain.entity.ad

import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.SortOptionObject

/**
 * Only options has no default, so callers must pass it; totalNumber starts at 0.
 */
data class SerpSortOptionObject(
    val totalNumber: Long = 0,
    val categoryTitle: String? = null,
    val options: List<SortOptionObject>,
    override val isSticky: Boolean = false
) : ListStickyObject

/*
 * List item that carries the search filter for an empty result; filtering and saving default to
 * allowed, and stickiness defaults to off.
 */
package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.serp.SerpFilterObject

data class SearchEmptyStateObject(
    val filter: SerpFilterObject,
    val canFilter: Boolean = true,
    val canSaveSearch: Boolean = true,
    override val isSticky: Boolean = false
) : ListStickyObject {
}

/*
 * Pairs a filter with two flags that default to true when omitted.
 */
package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.filter.FilterObject

data class EmptyStateObject(
    val filter: FilterObject,
    val canFilter: Boolean = true,
    val canSaveSearch: Boolean = true
) : DomainObject

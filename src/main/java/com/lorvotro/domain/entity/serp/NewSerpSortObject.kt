/*
 * Bundles a Long totalNumber, a category title and the SortOptionObject list. All fields are
 * non-null.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SortOptionObject

data class NewSerpSortObject(
    val totalNumber: Long,
    val categoryTitle: String,
    val sortOptions: List<SortOptionObject>
) : DomainObject

/*
 * Wraps an optional category as a serializable list entry that is not sticky unless isSticky is
 * passed.
 */
package com.lorvotro.domain.entity.serp.topfilter

import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.category.CategoryObject
import java.io.Serializable

data class SerpTopFilterCategoryObject(
    val category: CategoryObject?,
    override val isSticky: Boolean = false
) : ListStickyObject, Serializable

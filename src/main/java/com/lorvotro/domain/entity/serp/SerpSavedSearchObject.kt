/*
 * List item for a saved search, carrying a checked flag.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.ListStickyObject

data class SerpSavedSearchObject(
        override val isSticky: Boolean = false,
        val isChecked: Boolean
) : ListStickyObject

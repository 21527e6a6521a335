/*
 * Wraps an optional filter as a serializable entry with a required save state that can change and
 * a text flag that starts as true.
 */
package com.lorvotro.domain.entity.serp.topfilter

import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import java.io.Serializable

data class SerpTopFilterSavedSearchObject(
    val filter: SerpFilterObject?,
    var saveState: Boolean,
    var showText: Boolean = true,
    override val isSticky: Boolean = false
) : ListStickyObject, Serializable

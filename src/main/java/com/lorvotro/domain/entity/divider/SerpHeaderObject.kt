/*
 * A list header that carries a title string and is not sticky unless the caller asks.
 */
package com.lorvotro.domain.entity.divider

import com.lorvotro.domain.entity.ListStickyObject

class SerpHeaderObject(
    val title: String,
    override val isSticky: Boolean = false
) : ListStickyObject

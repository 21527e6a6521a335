/*
 * Holds a list of tab attributes and the selected tab's id, and implements ListStickyObject, with
 * isSticky false by default.
 */
package com.lorvotro.domain.entity.home

import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.domain.entity.ListStickyObject

data class HomeTabObject(
    val tabs: List<AttributeObject>,
    var selectedTab: Long? = null,
    var id: Int = 0,
    override val isSticky: Boolean = false
) : ListStickyObject

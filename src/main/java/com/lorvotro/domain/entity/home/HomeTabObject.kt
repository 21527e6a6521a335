package com.lorvotro.domain.entity.home

import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.domain.entity.ListStickyObject

data class HomeTabObject(
    val tabs: List<AttributeObject>,
    var selectedTab: Long? = null,
    var id: Int = 0,
    private val isSticky: Boolean = false
) : ListStickyObject {
    /**
     * The private constructor flag backs this interface method and also counts in data-class
     * equality.
     */
    override fun isSticky(): Boolean {
        return isSticky
    }
}

/*
 * Pairs a fixed DrawerItemType with a mutable badge count and a checked flag.
 */
package com.lorvotro.domain.entity.drawer

import com.lorvotro.domain.entity.DomainObject

/**
 * As a data class, equality and hashCode include the var fields, so changing badgeCounter or
 * isChecked changes its hash.
 */
data class DrawerItemObject(
    val type: DrawerItemType,
    var badgeCounter: Int,
    var isChecked: Boolean
) : DomainObject {
    override fun toString(): String {
        return "DrawerItemObject(type=$type, badgeCounter=$badgeCounter, isChecked=$isChecked)"
    }

}

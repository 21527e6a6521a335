/*
 * Immutable holder of a single footer text string, exposed as a DomainObject.
 */
package com.lorvotro.domain.entity.drawer

import com.lorvotro.domain.entity.DomainObject

data class DrawerFooterObject(val text: String) : DomainObject {
    override fun toString(): String {
        return "DrawerFooterObject(text=$text)"
    }
}

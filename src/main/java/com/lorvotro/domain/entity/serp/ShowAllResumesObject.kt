/*
 * Stateless list item; all instances of this class are equal, since equals and hashCode look only
 * at the class.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.ListStickyObject

class ShowAllResumesObject(override val isSticky: Boolean = false) : ListStickyObject {
    override fun equals(other: Any?) = javaClass == other?.javaClass
    override fun hashCode() = javaClass.hashCode()
}

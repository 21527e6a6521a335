/*
 * Selectable option whose equals, like its generated hashCode, depends only on id and title, so
 * isSelected never affects equality.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class AttributeOptionObject(val id: Long, val title: String) : Serializable, DomainObject {
    override fun equals(other: Any?): Boolean {
        return other is AttributeOptionObject && other.id == id && other.title == title
    }

    var isSelected: Boolean = false
}

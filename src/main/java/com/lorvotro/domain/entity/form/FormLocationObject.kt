/*
 * Describes a location form field; value is its only mutable property and stays null until it is
 * set.
 */
package com.lorvotro.domain.entity.form

import com.lorvotro.domain.entity.DomainObject

data class FormLocationObject(
    val title: String?,
    val id: Long?,
    val name: String?,
    val isRequired: Boolean?,
    var value: String? = null
) : DomainObject {

    override fun toString(): String {
        return "FormLocationObject(title=$title, id=$id, name=$name, isRequired=$isRequired, value=$value)"
    }
}

/*
 * Describes one drop-down form field: its metadata, the list of choices, and the selected choice,
 * which may be null.
 */
package com.lorvotro.domain.entity.form

import com.lorvotro.domain.entity.DomainObject

/**
 * value is stored apart from options, and nothing here checks that a non-null value appears in
 * options.
 */
data class FormDropDownObject(
    val title: String?,
    val id: Long?,
    val name: String?,
    val isRequired: Boolean?,
    val options: List<FormDropDownOptionsObject>,
    val value: FormDropDownOptionsObject?
) : DomainObject {
    override fun toString(): String {
        return "FormDropDownObject(title=$title, id=$id, name=$name, isRequired=$isRequired, options=$options, value=$value)"
    }
}

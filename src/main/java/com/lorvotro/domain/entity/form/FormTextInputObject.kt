/*
 * Holds a text input form item like the numeric one, but without length fields.
 */
package com.lorvotro.domain.entity.form

import com.lorvotro.domain.entity.DomainObject

data class FormTextInputObject(
    val title: String?,
    val id: Long?,
    val name: String?,
    val isRequired: Boolean?,
    val value: String?
) : DomainObject

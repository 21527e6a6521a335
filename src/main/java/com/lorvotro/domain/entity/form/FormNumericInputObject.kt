/*
 * Holds a numeric input item's fields as a form entry; every field may be null.
 */
package com.lorvotro.domain.entity.form

import com.lorvotro.domain.entity.DomainObject

data class FormNumericInputObject(
    val title: String?,
    val id: Long?,
    val name: String?,
    val maxLength: Int?,
    val minLength: Int?,
    val isRequired: Boolean?,
    val value: String?
) : DomainObject

/*
 * Holds a switch form item with a Boolean value; all fields are nullable.
 */
package com.lorvotro.domain.entity.form

import com.lorvotro.domain.entity.DomainObject

data class FormSwitchObject(
    val id: Long?,
    val title: String?,
    val name: String?,
    val value: Boolean?
) : DomainObject

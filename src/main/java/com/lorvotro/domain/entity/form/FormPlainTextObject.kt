/*
 * Holds a plain text form item; both fields may be null.
 */
package com.lorvotro.domain.entity.form

import com.lorvotro.domain.entity.DomainObject

data class FormPlainTextObject(
    val text: String?,
    val isBold: Boolean?
) : DomainObject

/*
 * Describes a text-input rating field with a hint; the mutable currentText starts empty.
 */
package com.lorvotro.domain.entity.rate

import com.lorvotro.domain.entity.DomainObject

data class RateTextInputTypeObject(
    val hint: String?,
    val name: String?,
    var currentText: String = ""
) : DomainObject

/*
 * Holds a whole form; no field is nullable, and its items may be any DomainObject.
 */
package com.lorvotro.domain.entity.form

import com.lorvotro.domain.entity.DomainObject

data class FormResponseObject(
    val pageTitle: String,
    val buttonLabel: String,
    val postUrl: String,
    val requiredIds: Set<Long>,
    val formItems: List<DomainObject>
)

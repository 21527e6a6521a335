/*
 * Reports whether rating is active, along with an optional message; both fields are nullable.
 */
package com.lorvotro.domain.entity.rate

import com.lorvotro.domain.entity.DomainObject

data class RatingStatusObject(
    val active: Boolean?,
    val message: String?
) : DomainObject

/*
 * Wraps one required title string as a domain object.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject

data class ZaldeFenTitleObject(
    val data: String
) : DomainObject

/*
 * Holds a header's title and optional image as a domain object.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject

data class ZaldeFenHeaderObject(
    val title: String,
    val image: String?
) : DomainObject

/*
 * Immutable title and URL pair, compared by value as a data class.
 */
package com.lorvotro.domain.entity.postad

import com.lorvotro.domain.entity.DomainObject

data class LinkObject(
    val title: String,
    val url: String
) : DomainObject

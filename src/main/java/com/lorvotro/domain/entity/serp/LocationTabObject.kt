/*
 * Holds a location tab's ids, integer type, title and query string, all non-null.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.DomainObject

data class LocationTabObject(
    val id: Long,
    val cityId: Long,
    val type: Int,
    val title: String,
    val query: String
) : DomainObject

/*
 * Holds a province suggestion search's text, optional level count and from.
 */
package com.lorvotro.domain.entity.location

import com.lorvotro.domain.entity.DomainObject

data class ProvinceSuggestObject(
        val searchText: String,
        val searchLevelCount: Int?,
        val from: Int
) : DomainObject

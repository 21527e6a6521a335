/*
 * Holds the inputs for a city suggestion search: text, an optional province, an optional level
 * count and from.
 */
package com.lorvotro.domain.entity.location

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.ProvinceObject

data class CitySuggestObject(
        val searchText: String,
        val provinceObject: ProvinceObject?,
        val searchLevelCount: Int?,
        val from: Int
) : DomainObject

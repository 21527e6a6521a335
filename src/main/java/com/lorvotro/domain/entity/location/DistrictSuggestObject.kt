/*
 * Holds the inputs for a district suggestion search: text, an optional province, an optional city,
 * and from.
 */
package com.lorvotro.domain.entity.location

import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.ProvinceObject

data class DistrictSuggestObject(
        val searchText: String,
        val provinceObject: ProvinceObject?,
        val cityObject: CityObject?,
        val from: Int
) : DomainObject

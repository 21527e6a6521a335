/*
 * Holds a label title and its parameters, and builds a SERP filter from those parameters.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.SerpFilterObject

data class AdDetailsLableObject(val title: String, val parameters: LableParametersObject) : DomainObject {

    /**
     * Copies the category and location type, and wraps the single location id in a new mutable
     * list.
     */
    fun creatSerpFilterObject() = SerpFilterObject(
        categoryId = parameters.categoryId,
        locationType = parameters.locationType,
        locationIds = mutableListOf(parameters.locationId)
    )

}

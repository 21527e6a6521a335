/*
 * Converts stored city entities into domain city objects, one per element, keeping list order.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.CityEntity
import com.lorvotro.domain.entity.CityObject

object CityObjectListMapper : (List<CityEntity>) -> List<CityObject> {
    /**
     * An empty input list gives an empty result.
     */
    override fun invoke(cities: List<CityEntity>): List<CityObject> =
        cities.map { it.toCityObject() }
}

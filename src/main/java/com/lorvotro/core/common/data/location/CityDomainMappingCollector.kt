/*
 * Adapts a downstream collector of City lists so it accepts CityData lists, converting each item
 * with toLocation(null) and forwarding the list in its original order.
 */
package com.lorvotro.core.common.data.location

import app.location.model.City
import geo.CityData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [CityData] to [City] model
 */
@Suppress("UNCHECKED_CAST")
class CityDomainMappingCollector(val downstream: FlowCollector<List<City?>>) :
    FlowCollector<List<CityData>> {
    override suspend fun emit(value: List<CityData>) {
        downstream.emit(value.map { it.toLocation(null) })
    }
}

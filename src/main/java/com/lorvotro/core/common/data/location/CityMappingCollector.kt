/*
 * Adapts a downstream collector of CityData lists so it accepts database CityEntity lists. Each
 * emit maps every entity with mapToData and forwards the whole new list once.
 */
package com.lorvotro.core.common.data.location

import com.lorvotro.core.common.data.db.entity.CityEntity
import geo.CityData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [CityEntity] to [CityData]
 */
@Suppress("UNCHECKED_CAST")
class CityMappingCollector(val downstream: FlowCollector<List<CityData?>>) :
    FlowCollector<List<CityEntity>> {
    override suspend fun emit(value: List<CityEntity>) {
        downstream.emit(value.map { it.mapToData() })
    }
}

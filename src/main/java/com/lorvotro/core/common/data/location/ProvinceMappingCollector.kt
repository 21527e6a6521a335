/*
 * Adapts a downstream collector of ProvinceData lists so it accepts ProvinceEntity lists from the
 * database. Each emitted list is mapped entity by entity with mapToData and forwarded once.
 */
package com.lorvotro.core.common.data.location

import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import geo.ProvinceData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [ProvinceEntity] to [ProvinceData]
 */
@Suppress("UNCHECKED_CAST")
class ProvinceMappingCollector(val downstream: FlowCollector<List<ProvinceData?>>) :
    FlowCollector<List<ProvinceEntity>> {
    override suspend fun emit(value: List<ProvinceEntity>) {
        downstream.emit(value.map { it.mapToData() })
    }
}

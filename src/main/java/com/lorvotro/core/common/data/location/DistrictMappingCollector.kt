/*
 * Adapts a downstream collector of DistrictData lists so it accepts DistrictEntity lists from the
 * database. Each emitted list is mapped item by item with mapToData and forwarded as one list.
 */
package com.lorvotro.core.common.data.location

import com.lorvotro.core.common.data.db.entity.DistrictEntity
import geo.DistrictData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [DistrictEntity] to [DistrictData]
 */
@Suppress("UNCHECKED_CAST")
class DistrictMappingCollector(val downstream: FlowCollector<List<DistrictData?>>) :
    FlowCollector<List<DistrictEntity>> {
    override suspend fun emit(value: List<DistrictEntity>) {
        downstream.emit(value.map { it.mapToData() })
    }
}

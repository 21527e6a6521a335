/*
 * Adapts a downstream collector of District lists so it accepts DistrictData lists. Every item is
 * converted with toLocation(null) before the list is forwarded in the same order.
 */
package com.lorvotro.core.common.data.location

import app.location.model.District
import geo.DistrictData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [DistrictData] to [District] model
 */
@Suppress("UNCHECKED_CAST")
class DistrictDomainMappingCollector(val downstream: FlowCollector<List<District?>>) :
    FlowCollector<List<DistrictData>> {
    override suspend fun emit(value: List<DistrictData>) {
        downstream.emit(value.map { it.toLocation(null) })
    }
}

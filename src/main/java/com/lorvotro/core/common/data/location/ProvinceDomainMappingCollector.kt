/*
 * Adapts a downstream collector of Province lists so it accepts ProvinceData lists. Every item is
 * converted with toLocation(null), and the list keeps its order and size.
 */
package com.lorvotro.core.common.data.location

import app.location.model.Province
import geo.ProvinceData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [ProvinceData] to [Province] model
 */
@Suppress("UNCHECKED_CAST")
class ProvinceDomainMappingCollector(val downstream: FlowCollector<List<Province?>>) :
    FlowCollector<List<ProvinceData>> {
    override suspend fun emit(value: List<ProvinceData>) {
        downstream.emit(value.map { it.toLocation(null) })
    }
}

/*
 * Converts each emitted City list into LocationItem values built against the fixed item, then
 * forwards the list downstream.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.api.model.mapToPresentation
import app.location.model.City
import kotlinx.coroutines.flow.FlowCollector

internal class ItemMappingCollector(
    private val downstream: FlowCollector<List<LocationItem>>,
    private val item: LocationItem,
) : FlowCollector<List<City>> {
    override suspend fun emit(value: List<City>) {
        // Cities whose mapping yields null are dropped, so three cities with one null forward two
        // items.
        downstream.emit(value.mapNotNull { it.mapToPresentation(item) })
    }
}

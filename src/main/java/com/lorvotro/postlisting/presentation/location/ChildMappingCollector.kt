/*
 * Converts each emitted District list into LocationItem values built against the fixed item, then
 * forwards the list downstream.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.api.model.mapToPresentation
import app.location.model.District
import kotlinx.coroutines.flow.FlowCollector

internal class ChildMappingCollector(
    private val downstream: FlowCollector<List<LocationItem>>,
    private val item: LocationItem,
) : FlowCollector<List<District>> {
    override suspend fun emit(value: List<District>) {
        // mapNotNull drops districts whose mapping yields null, so the forwarded list may be
        // shorter or empty.
        downstream.emit(value.mapNotNull { it.mapToPresentation(item) })
    }
}

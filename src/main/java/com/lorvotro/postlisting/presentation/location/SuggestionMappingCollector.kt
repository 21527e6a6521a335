/*
 * Converts each emitted Province list into LocationItem values, with no parent item, and forwards
 * them downstream.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.api.model.mapToPresentation
import app.location.model.Province
import kotlinx.coroutines.flow.FlowCollector

internal class SuggestionMappingCollector(
    private val downstream: FlowCollector<List<LocationItem>>,
) :
    FlowCollector<List<Province>> {
    override suspend fun emit(value: List<Province>) {
        // The list keeps its size here, but `!!` makes emit throw if any province maps to null.
        downstream.emit(value.map { it.mapToPresentation()!! })
    }
}

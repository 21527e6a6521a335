/*
 * Attaches to each attribute its options, looked up by attribute id in the paired map, converts it
 * and emits the list, in input order, to the wrapped collector.
 */
package com.lorvotro.postlisting.data.repository

import app.attributes.AttributeDetailsData as AttributeDetails
import app.config.AttributeOptionData
import kotlinx.coroutines.flow.FlowCollector
import app.listing.model.AttributeDetails as AttributeDetails2

class AttributesWithOptionsMapper(
    private val collector: FlowCollector<List<AttributeDetails2>>
) : FlowCollector<Pair<List<AttributeDetails>, Map<Long, List<AttributeOptionData>>>> {
    override suspend fun emit(
        value: Pair<List<AttributeDetails>, Map<Long, List<AttributeOptionData>>>
    ) = collector.emit(
        value.first.map { attribute ->
            val options = value.second[attribute.id] ?: emptyList()
            attribute.copy(options = options).toDomain()
        }
    )
}

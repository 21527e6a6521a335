/*
 * Maps each virtual attribute record to a domain VirtualAttribute and forwards the list, order
 * kept.
 */
package com.lorvotro.postlisting.data.repository

import app.attributes.VirtualAttributeData
import kotlinx.coroutines.flow.FlowCollector
import app.listing.model.VirtualAttribute

class VirtualAttributeMapper(
    private val collector: FlowCollector<List<VirtualAttribute>>
) : FlowCollector<List<VirtualAttributeData>> {
    override suspend fun emit(value: List<VirtualAttributeData>) = collector.emit(
        value.map { item ->
            VirtualAttribute(item.id, item.virtualId, item.attributeId)
        }
    )
}

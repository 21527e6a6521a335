/*
 * Turns each emitted list of virtual attribute rows into VirtualAttributeData, keeping order and
 * size, and forwards it to downstream.
 */
package com.lorvotro.postlisting.data.datasource.local

import app.attributes.VirtualAttributeData
import com.lorvotro.core.common.data.db.entity.VirtualAttributeEntity
import kotlinx.coroutines.flow.FlowCollector

class VirtualAttributeMapCollector(
    val downstream: FlowCollector<List<VirtualAttributeData>>
) : FlowCollector<List<VirtualAttributeEntity>> {

    override suspend fun emit(value: List<VirtualAttributeEntity>) {
        // These arguments are positional, so id, virtualId and attributeId must match the
        // constructor's parameter order.
        downstream.emit(value.map { entity ->
            VirtualAttributeData(
                entity.id,
                entity.virtualId,
                entity.attributeId
            )
        })
    }
}

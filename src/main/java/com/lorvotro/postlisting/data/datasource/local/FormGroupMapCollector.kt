/*
 * Converts form-group database rows into FormGroupData for a wrapped downstream collector, so an
 * upstream flow collected with this class delivers mapped lists.
 */
package com.lorvotro.postlisting.data.datasource.local

import app.attributes.FormGroupData
import com.lorvotro.core.common.data.db.entity.FormGroupEntity
import kotlinx.coroutines.flow.FlowCollector

class FormGroupMapCollector(
    val downstream: FlowCollector<List<FormGroupData>>
) : FlowCollector<List<FormGroupEntity>> {

    override suspend fun emit(value: List<FormGroupEntity>) {
        // Order and size are kept, so an empty list is forwarded as an empty list.
        downstream.emit(value.map { entity ->
            FormGroupData(
                id = entity.id,
                name = entity.name,
                description = entity.description,
                sortOrder = entity.sortOrder
            )
        })
    }
}

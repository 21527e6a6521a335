/*
 * Copies the id, name, description and sort order of each form group record into a domain
 * FormGroup and forwards the list, order kept, downstream.
 */
package com.lorvotro.postlisting.data.repository

import app.attributes.FormGroupData
import kotlinx.coroutines.flow.FlowCollector
import app.listing.model.FormGroup

class FormGroupMapper(
    private val collector: FlowCollector<List<FormGroup>>
) : FlowCollector<List<FormGroupData>> {
    override suspend fun emit(value: List<FormGroupData>) = collector.emit(
        value.map { FormGroup(it.id, it.name, it.description, it.sortOrder) }
    )
}

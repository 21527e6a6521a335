/*
 * Turns option-source records into domain objects, one per record in input order, and forwards the
 * list to the wrapped collector.
 */
package com.lorvotro.postlisting.data.repository

import app.attributes.OptionSourceAttributeData
import kotlinx.coroutines.flow.FlowCollector
import app.listing.model.OptionSourceAttribute
import app.listing.model.OptionSourceItem

class OptionSourceAttributeMapper(
    private val collector: FlowCollector<List<OptionSourceAttribute>>
) : FlowCollector<List<OptionSourceAttributeData>> {

    override suspend fun emit(value: List<OptionSourceAttributeData>) = collector.emit(
        value.map { dataItem ->
            OptionSourceAttribute(
                id = dataItem.id,
                attributeId = dataItem.attributeId,
                optionId = dataItem.optionId,
                virtualId = dataItem.relatedAttributeId,
                options = ArrayList(dataItem.options.map { option ->
                    OptionSourceItem(option.id, option.value, option.relatedOptionId)
                })
            )
        }
    )
}

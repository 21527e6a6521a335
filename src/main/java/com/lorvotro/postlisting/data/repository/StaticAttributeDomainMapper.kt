/*
 * Converts static attribute records to domain StaticAttributeDetails and forwards the list, in
 * input order, to the wrapped collector. Most fields are copied by name; only options and
 * validations are transformed on the way.
 */
package com.lorvotro.postlisting.data.repository

import app.attributes.StaticAttributeDetailsData as StaticAttributeData
import kotlinx.coroutines.flow.FlowCollector
import app.listing.model.AttributeOption
import app.listing.model.StaticAttributeDetails

class StaticAttributeDomainMapper(
    private val collector: FlowCollector<List<StaticAttributeDetails>>
) : FlowCollector<List<StaticAttributeData>> {
    override suspend fun emit(
        value: List<StaticAttributeData>
    ) = collector.emit(
        value.map { static ->
            StaticAttributeDetails(
                id = static.id,
                title = static.title,
                isRequired = static.isRequired,
                attributeType = static.attributeType,
                localyticsKey = static.localyticsKey,
                queryKey = static.queryKey,
                isSeparated = static.isSeparated,
                analyticsKey = static.analyticsKey,
                groupName = static.groupName,
                componentType = static.componentType,
                options = static.options?.map { option ->
                    AttributeOption(
                        option.id,
                        option.title,
                        option.isSelected == true
                    )
                },
                visibility = static.visibility,
                isLast = static.isLast,
                maxLine = static.maxLine,
                attributeRealValue = static.attributeRealValue,
                formGroupId = static.formGroupId,
                formGroupOrder = static.formGroupOrder,
                validations = ArrayList(static.validations.map { it.mapToDomain() }),
                placeHolder = static.placeHolder,
                dependedAttribute = static.dependedAttribute
            )
        }
    )
}

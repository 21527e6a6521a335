/*
 * Maps static attribute rows into StaticAttributeDetails and forwards each mapped list to
 * downstream. Most fields are copied from the entity. queryKey, isSeparated and four positional
 * arguments are fixed constants. Validations come from CryptoUtils.parseValidations applied to the
 * stored value rather than being copied.
 */
package com.lorvotro.postlisting.data.datasource.local

import app.attributes.StaticAttributeDetailsData as StaticAttributeDetails
import app.crypto.CryptoUtils
import com.lorvotro.core.common.data.db.entity.StaticAttributeEntity
import kotlinx.coroutines.flow.FlowCollector

class StaticAttributeMapCollector(
    val downstream: FlowCollector<List<StaticAttributeDetails>>
) : FlowCollector<List<StaticAttributeEntity>> {

    override suspend fun emit(value: List<StaticAttributeEntity>) {
        // Positional arguments mixed with named ones bind to the parameter at their own position.
        // This means the constants null, true, null and false depend on the constructor's
        // parameter order, and reordering those parameters changes which fields receive them.
        downstream.emit(value.map { entity ->
            StaticAttributeDetails(
                id = entity.id,
                title = entity.title,
                isRequired = entity.isRequired,
                attributeType = entity.attributeType,
                localyticsKey = entity.localyticsKey,
                queryKey = "",
                isSeparated = false,
                analyticsKey = entity.analyticsKey,
                groupName = entity.groupName,
                componentType = entity.componentType,
                null,
                true,
                isLast = entity.isLast,
                null,
                false,
                formGroupId = entity.formGroupId,
                formGroupOrder = entity.formGroupOrder,
                validations = CryptoUtils.parseValidations(entity.validations),
                placeHolder = entity.placeHolder,
                dependedAttribute = entity.dependedAttribute
            )
        })
    }
}

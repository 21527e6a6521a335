/*
 * Collects lists of option-source attribute rows and attaches each row's option items using the
 * DAO on the given PostAdLocalDataSourceImpl. The mapped list is forwarded to downstream. Upstream
 * emission stays suspended until every lookup and the downstream emit finish.
 */
package com.lorvotro.postlisting.data.datasource.local

import app.attributes.OptionSourceAttributeData
import app.attributes.OptionSourceItemData
import com.lorvotro.core.common.data.db.entity.OptionSourceAttributeEntity
import kotlinx.coroutines.flow.FlowCollector

class OptionSourceAttributeMapCollector(
    val downstream: FlowCollector<List<OptionSourceAttributeData>>,
    val dataSource: PostAdLocalDataSourceImpl
) : FlowCollector<List<OptionSourceAttributeEntity>> {

    override suspend fun emit(value: List<OptionSourceAttributeEntity>) {
        // selectAll runs once per entity, keyed by its optionId. An upstream list of 10 entities
        // means 10 item queries before downstream receives anything.
        downstream.emit(value.map { entity ->
            val items = dataSource.optionSourceItemDao.selectAll(entity.optionId)
            // The mapped items are copied into an ArrayList for the options field.
            OptionSourceAttributeData(
                id = entity.id,
                attributeId = entity.attributeId,
                optionId = entity.optionId,
                relatedAttributeId = entity.relatedAttributeId,
                options = ArrayList(items.map { item ->
                    OptionSourceItemData(
                        id = item.id,
                        value = item.value,
                        relatedOptionId = item.relatedOptionId
                    )
                })
            )
        })
    }
}

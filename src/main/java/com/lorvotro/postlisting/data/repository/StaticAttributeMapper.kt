/*
 * Rebuilds each static attribute record with its options reloaded from the local option table,
 * leaves every other field as received, and emits the list in input order to the wrapped
 * collector. It reaches the table through the repository's local data source, cast to
 * PostAdLocalDataSourceImpl, so that implementation must be in place. One table query runs per
 * attribute inside emit.
 */
package com.lorvotro.postlisting.data.repository

import app.attributes.StaticAttributeDetailsData as StaticAttributeData
import app.config.AttributeOptionData
import com.lorvotro.core.common.general.extension.booleanToInt
import com.lorvotro.postlisting.data.datasource.local.PostAdLocalDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

class StaticAttributeMapper(
    private val collector: FlowCollector<List<StaticAttributeData>>,
    private val repository: PostListingRepositoryImpl
) : FlowCollector<List<StaticAttributeData>> {
    override suspend fun emit(
        value: List<StaticAttributeData>
    ) = collector.emit(
        value.map { static ->
            val dataSource = repository.postAdLocalDataSource as PostAdLocalDataSourceImpl
            // Validations are passed through as they are, still in data form.
            StaticAttributeData(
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
                options = dataSource.staticAttributeOptionDao.select(static.id).map { option ->
                    AttributeOptionData(
                        option.id,
                        option.title,
                        // view places as digits: filter flag followed by post-ad flag
                        "${option.viewPlaceFilter?.booleanToInt()}" +
                                "${option.viewPlacePostAd?.booleanToInt()}",
                        null,
                        option.isSelected
                    )
                },
                visibility = static.visibility,
                isLast = static.isLast,
                maxLine = static.maxLine,
                attributeRealValue = static.attributeRealValue,
                formGroupId = static.formGroupId,
                formGroupOrder = static.formGroupOrder,
                validations = static.validations,
                placeHolder = static.placeHolder,
                dependedAttribute = static.dependedAttribute
            )
        }
    )
}

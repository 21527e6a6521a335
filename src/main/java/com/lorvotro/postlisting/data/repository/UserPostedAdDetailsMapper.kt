/*
 * Enriches a posted ad with the full details of its filled attributes before forwarding it. It
 * loads attribute rows and options for all filled ids from the local data source, pairs them back
 * to the filled attributes, and emits a new PostedAd2 whose other fields are copied unchanged.
 */
package com.lorvotro.postlisting.data.repository

import com.lorvotro.postlisting.data.datasource.local.PostAdLocalDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector
import app.listing.model.PostedAd as PostedAd2
import mapper.toAttributeObject

class UserPostedAdDetailsMapper(
    private val collector: FlowCollector<PostedAd2>,
    private val repository: PostListingRepositoryImpl
) : FlowCollector<PostedAd2> {
    override suspend fun emit(
        value: PostedAd2
    ) {
        val dataSource = repository.postAdLocalDataSource as PostAdLocalDataSourceImpl

        val attributeIds = value.filledAttributes.map { it.id }
        val attributeDetails = dataSource.attributeDao.select(attributeIds)
            .map { attribute -> attribute.toAttributeObject() }
        val optionsByAttribute = dataSource.getAttributeOptions(attributeIds)

        // The result follows filledAttributes order and drops ids with no stored row. For example,
        // filled ids [5, 3, 9] with rows for 3 and 5 give details for 5, then 3.
        val attributesDetails = value.filledAttributes.mapNotNull { attribute ->
            attributeDetails
                .find { detail -> detail.id == attribute.id }
                ?.copy(options = optionsByAttribute[attribute.id] ?: emptyList())
                ?.toDomain()
        }

        collector.emit(
            PostedAd2(
                id = value.id,
                title = value.title,
                location = value.location,
                description = value.description,
                images = value.images,
                category = value.category,
                phoneNumber = value.phoneNumber,
                userType = value.userType,
                filledAttributes = value.filledAttributes,
                attributesDetails = attributesDetails
            )
        )
    }
}

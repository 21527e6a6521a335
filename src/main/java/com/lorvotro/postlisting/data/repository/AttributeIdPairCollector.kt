/*
 * Pairs each emitted list of attribute details with the options the repository's local data source
 * returns for their ids, and forwards the pair downstream.
 */
package com.lorvotro.postlisting.data.repository

import app.attributes.AttributeDetailsData as AttributeDetails
import kotlinx.coroutines.flow.FlowCollector

class AttributeIdPairCollector(
	private val downstream :
	FlowCollector<Pair<List<AttributeDetails>, *>>,
	private val repository : PostListingRepositoryImpl
) : FlowCollector<List<AttributeDetails>> {

	override suspend fun emit(value : List<AttributeDetails>) =
		downstream.emit(Pair(value, repository.postAdLocalDataSource.getAttributeOptions(value.map { it.id })))

}

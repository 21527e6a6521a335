/*
 * Picks the inner flow for a submission and emits all of it into the outer collector, wrapped in
 * MappingFlow together with the response payload.
 */
package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.postlisting.domain.entity.AdResponse
import com.lorvotro.postlisting.data.datasource.local.MappingFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class PerformSubmissionFlatMapLatest(private val model: PostAdViewModel) {
    suspend operator fun invoke(flow: FlowCollector<Any?>, payload: AdResponse) {
        // A null id counts as -1, so only an existing ad with an id above zero skips the submit
        // call and gets a single Unit. An id of null or 0 calls postSubmitFlow.
        val innerFlow = if ((model.existingAdId ?: -1L) > 0) {
            flowOf(Unit)
        } else {
            model.repository.api.postSubmitFlow()
        }
        flow.emitAll(MappingFlow(innerFlow, payload, 5))
    }
}

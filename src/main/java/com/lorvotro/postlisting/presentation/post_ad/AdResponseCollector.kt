package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.postlisting.domain.entity.AdResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * MappingFlow's kind 5, built by PerformSubmissionFlatMapLatest: every value of the inner
 * submission flow is replaced by the ad response it was started for.
 */
class AdResponseCollector(
    private val downstream: FlowCollector<Any?>,
    private val adResponse: AdResponse
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(adResponse)
}

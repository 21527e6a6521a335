package com.lorvotro.postlisting.presentation.post_ad

import kotlinx.coroutines.flow.FlowCollector

/**
 * CategoryCollectFlow's kind 17. No builder of that kind is left in the sources, so nothing tells
 * what it mapped: each value goes downstream unchanged.
 */
class PostAdFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

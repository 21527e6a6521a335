/*
 * Wraps every value from an upstream flow in a new ConsumableEvent before emitting it downstream,
 * so each result reaches collectors as a separate event.
 */
package com.lorvotro.presentation.ui.main.fragment.view

import com.lorvotro.core.common.presentation.util.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

class ResultWrappingFlowCollector(
    private val downstream: FlowCollector<ConsumableEvent<Any>?>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        downstream.emit(
            ConsumableEvent(
                value
            )
        )
    }
}

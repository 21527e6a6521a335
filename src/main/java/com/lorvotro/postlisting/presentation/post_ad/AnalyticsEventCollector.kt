/*
 * Debounces analytics events per key: each new event cancels that key's pending job in jobsByKey,
 * is stored in the view model's pendingEvents, and is dispatched after 150 ms unless replaced
 * first.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.lifecycle.viewModelScope
import com.lorvotro.analytics.base.EventDescriptor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AnalyticsEventCollector(
    private val jobsByKey: LinkedHashMap<String,Job>,
    private val viewModel: PostAdViewModel
) : FlowCollector<Pair<String,EventDescriptor>>
{
    override suspend fun emit(value: Pair<String, EventDescriptor>)
    {
        val (key, event) = value
        // For example, two "price" events 100 ms apart: the first job is cancelled, so only the
        // second is sent.
        jobsByKey[key]?.cancel()

        viewModel.pendingEvents[key] = event

        jobsByKey[key] = viewModel.viewModelScope.launch {
            delay(150)
            viewModel.pendingEvents.remove(key)?.let { ed ->
                viewModel.analytics.dispatch(ed)
            }
        }
    }
}

/*
 * Waits ten seconds, then sends the analytics event stored under the key in the model's pending
 * events and removes that entry.
 */
package com.lorvotro.postlisting.presentation.post_ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class DelayedEventRemover(private val model: PostAdViewModel, private val key: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(10.seconds)
        // If the key is missing when the delay ends, the non-null assertion throws and nothing is
        // dispatched or removed.
        val event = model.pendingEvents[key]!!
        model.analytics.dispatch(event)
        model.pendingEvents.remove(key)
    }
}

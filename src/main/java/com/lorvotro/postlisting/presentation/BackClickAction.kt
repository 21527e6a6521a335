/*
 * Reports a back press to analytics and then runs the supplied back callback.
 */
package com.lorvotro.postlisting.presentation

import ads.analytics.ProviderFieldEvent
import com.lorvotro.analytics.base.EventDispatcher

internal class BackClickAction(
    private val analytics: EventDispatcher,
    private val adId: Long,
    private val onBack: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // A positive adId sends event 25, while zero or a negative one sends 29.
        val event = if (adId > 0) {
            ProviderFieldEvent(25)
        } else {
            ProviderFieldEvent(29)
        }
        analytics.dispatch(event)
        onBack()
    }
}

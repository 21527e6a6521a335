package com.lorvotro.data.datasource.nps

import java.util.concurrent.Callable

/**
 * The NPS flag changes the use cases run on subscription: kind 0 (ClearNpsCache, when the NPS
 * dialog opens) marks the survey shown; any other kind (DeleteNpsFeedback) marks it dismissed,
 * which resets the condition counters and leaves the shown flag as it is.
 */
class NpsFlagSetter(private val dataSource: SmartDataSourceNps, private val kind: Int) : Callable<Unit> {
    override fun call() {
        when (kind) {
            0 -> dataSource.markNpsShown().blockingAwait()
            else -> dataSource.markNpsDismissed().blockingAwait()
        }
    }
}

/*
 * Handles the reached-end flag of the list: it updates the view model's scroll state, dispatches
 * the flag as an analytics event and removes the "saveSearchHelperResult" back-stack value.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import app.analytics.events.BooleanFlagEvent
import com.lorvotro.presentation.common.extension.removeCurrentBackStackValue

class ScrollStateListener(private val fragment: SerpFragment) : (Boolean?) -> Unit {
    override fun invoke(reachedEnd: Boolean?) {
        // A null flag throws here before any of the later steps run.
        fragment.viewModel.updateScrollState(reachedEnd!!)
        fragment.viewModel.analytics?.dispatch(
            BooleanFlagEvent(
                reachedEnd,
                0
            )
        )
        fragment.removeCurrentBackStackValue("saveSearchHelperResult")
    }
}

/*
 * Focus callback that dispatches an analytics event when the search field gains focus, comparing
 * against the stored prior focus state.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.lorvotro.analytics.base.EventDispatcher
import analytics.events2.AnalyticsPropertyResolver

class SearchFocusTracker(
    private val analytics: EventDispatcher?,
    private val lastSearchFocusState: MutableState<FocusState?>
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        val wasFocused = lastSearchFocusState.value?.isFocused == true
        // Fires only on a change from unfocused to focused, and a null previous state counts as
        // unfocused.
        if (!wasFocused && state.isFocused) {
            analytics?.dispatch(AnalyticsPropertyResolver(13))
        }
        lastSearchFocusState.value = state
    }
}

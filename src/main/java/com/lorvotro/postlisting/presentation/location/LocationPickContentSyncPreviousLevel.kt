/*
 * Copies the state's current level into the previous-level holder, so a later level change can be
 * compared against it.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.MutableState

private suspend fun LocationPickContentSyncPreviousLevel(
    state: LocationState,
    previousLevel: MutableState<Int>
) {
    previousLevel.value = state.level
}

/*
 * Forwards page actions to the view model, emptying the shared item-position map first when the
 * action is ClearPositionsAction.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

internal class PostAdPageSubmitAction(
    private val itemPositions: SnapshotStateMap<String, LayoutCoordinates>,
    private val postAdViewModel: PostAdViewModel?,
) : (PostAdAction) -> Unit {
    override fun invoke(it: PostAdAction) {
        // Tracked item positions are dropped before this action is dispatched.
        if (it is PostAdAction.ClearPositionsAction) {
            itemPositions.clear()
        }
        // Every action is dispatched, ClearPositionsAction included. With a null view model, only
        // the clear takes effect.
        postAdViewModel?.dispatch(it)
    }
}

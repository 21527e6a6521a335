/*
 * Records the layout coordinates reported for each item id in the shared snapshot map.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

internal class PostAdPageOnItemPositioned(
    private val itemPositions: SnapshotStateMap<String, LayoutCoordinates>
) : (String, LayoutCoordinates) -> Unit {
     override fun invoke( id: String,  coordinates: LayoutCoordinates) {
        // A repeated id overwrites its earlier coordinates, so the map keeps only the latest
        // position per id.
        itemPositions[id] = coordinates
    }
}

/*
 * Bridges the view model's event stream to the page's UI callbacks. Invoking it suspends while it
 * collects events, handing each one to a PostAdEventCollector built from the snackbar, navigation
 * callbacks, item position map, state, coroutine scope and scroll state given at construction. It
 * implements a suspend function type, so it can be passed as a coroutine block.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavController
import com.lorvotro.postlisting.api.PostAdResponse
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import kotlinx.coroutines.CoroutineScope

internal class PostAdPage11(
    private val postAdViewModel: PostAdViewModel?,
    private val showSnackBar: (DsSnackBarData) -> Unit,
    private val itemPositions: SnapshotStateMap<String, LayoutCoordinates>,
    private val navController: NavController,
    private val onNavigateToCamera: () -> Unit,
    private val onNavigateToGallery: (Int) -> Unit,
    private val onNavigateToLogin: () -> Unit,
    private val onNavigateToBradaVel: (PostAdResponse) -> Unit,
    private val state: State<PostAdState>,
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    // Collects the view model's events for as long as the scope is active.
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null view model, invoke returns at once and nothing is collected. Otherwise one
        // collector, created per call, receives every emitted event.
        postAdViewModel?.events?.collect(
            PostAdEventCollector(
                showSnackBar,
                itemPositions,
                navController,
                onNavigateToCamera,
                onNavigateToGallery,
                onNavigateToLogin,
                onNavigateToBradaVel,
                state,
                coroutineScope,
                scrollState
            )
        )
    }
}

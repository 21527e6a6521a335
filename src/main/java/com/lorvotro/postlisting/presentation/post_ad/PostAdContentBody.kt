/*
 * Bundles the post-ad screen state with its callbacks and renders PostAdContent with them
 * unchanged when invoked as a composable. State comes in through postAdState and scrollState. User
 * intent goes back out through submitAction, onNavigateToLegal and the NavController, while
 * onItemPositioned receives layout coordinates keyed by attribute id.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavController

class PostAdContentBody(
    private val postAdState: PostAdState,
    private val onNavigateToLegal: () -> Unit,
    private val scrollState: ScrollState,
    private val onItemPositioned: (key: String, coordinates: LayoutCoordinates) -> Unit,
    private val submitAction: (PostAdAction) -> Unit,
    private val navController: NavController,
) {

    @Composable
    operator fun invoke() {
        PostAdContent(
            postAdState = postAdState,
            onNavigateToLegal = onNavigateToLegal,
            scrollState = scrollState,
            onItemPositioned = onItemPositioned,
            submitAction = submitAction,
            navController = navController,
        )
    }
}

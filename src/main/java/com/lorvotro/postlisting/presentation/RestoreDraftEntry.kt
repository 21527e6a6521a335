/*
 * Shows the restore-draft picker for a navigation destination and sends the user's choice to the
 * view model through RestoreDraftResultHandler. Unlike the image pickers, it receives no arguments
 * from the back stack entry.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.postlisting.presentation.post_ad.RestoreDraftPickerContent
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class RestoreDraftEntry(
    private val navController: NavHostController,
    private val postAdViewModel: PostAdViewModel
): @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // RestoreDraftPickerContent builds a composable, and the trailing () calls it right away,
        // so the picker is emitted within this composition.
        RestoreDraftPickerContent(
            navController = navController,
            onResult = RestoreDraftResultHandler(postAdViewModel)
        )()
    }
}

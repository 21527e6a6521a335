/*
 * Shows the confirm-remove-image picker for a navigation destination. It passes the picker the
 * destination's arguments and the shared nav controller, and sends the user's choice to the view
 * model through RemoveImageResultHandler.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.postlisting.presentation.post_ad.ConfirmRemoveImagePicker
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class RemoveImageEntry(
    private val navController: NavHostController,
    private val postAdViewModel: PostAdViewModel
): @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        ConfirmRemoveImagePicker(
            arguments = navBackStackEntry.arguments!!,
            navController = navController,
            onResult = RemoveImageResultHandler(postAdViewModel)
        )
    }
}

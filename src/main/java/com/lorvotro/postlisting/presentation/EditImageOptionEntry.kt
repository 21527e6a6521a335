/*
 * Shows the edit-image-option picker for a navigation destination. It passes the picker the
 * destination's arguments and the shared nav controller, and sends the chosen option back to the
 * view model through EditImageOptionResultHandler.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.postlisting.presentation.post_ad.EditImageOptionPicker
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class EditImageOptionEntry(
    private val navController: NavHostController,
    private val postAdViewModel: PostAdViewModel
): @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        EditImageOptionPicker(
            arguments = navBackStackEntry.arguments!!,
            navController = navController,
            onResult = EditImageOptionResultHandler(postAdViewModel)
        )
    }
}

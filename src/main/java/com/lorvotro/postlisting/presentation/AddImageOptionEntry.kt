/*
 * Shows the add-image option picker for a navigation destination and sends the option the user
 * picks to the shared PostAdViewModel through AddImageOptionSelectedHandler.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.postlisting.presentation.post_ad.AddImageOptionPickerContent
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class AddImageOptionEntry(
    private val navController: NavHostController,
    private val postAdViewModel: PostAdViewModel,
) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // A new handler is built on each recomposition, but it holds only the view model
        // reference, so every instance forwards to the same model.
        AddImageOptionPickerContent(
            navController = navController,
            onResult = AddImageOptionSelectedHandler(postAdViewModel),
        )
    }
}

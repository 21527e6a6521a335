/*
 * Shows the submit-without-image picker for a navigation destination and sends the user's answer
 * to the view model through SubmitWithoutImageResultHandler. It does not read the back stack
 * entry's arguments.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.postlisting.presentation.post_ad.SubmitWithoutImagePickerContent
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class SubmitWithoutImageEntry(
    private val navController: NavHostController,
    private val postAdViewModel: PostAdViewModel
): @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // SubmitWithoutImagePickerContent builds a composable, and the trailing () calls it right
        // away, so the picker is emitted within this composition.
        SubmitWithoutImagePickerContent(
            navController = navController,
            onResult = SubmitWithoutImageResultHandler(postAdViewModel)
        )()
    }
}

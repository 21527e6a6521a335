/*
 * Lets a navigation destination show the image-option picker and routes the picker's result into
 * the shared PostAdViewModel.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.postlisting.presentation.post_ad.AddImageOptionPickerContent
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

class AddImageOptionContent(
    private val navController: NavHostController,
    private val postAdViewModel: PostAdViewModel,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // The handler wraps the same PostAdViewModel instance given to the constructor, so a
        // picked option reaches the shared ad state.
        AddImageOptionPickerContent(
            navController = navController,
            onResult = AddImageOptionSelectedHandler(postAdViewModel),
        )
    }
}

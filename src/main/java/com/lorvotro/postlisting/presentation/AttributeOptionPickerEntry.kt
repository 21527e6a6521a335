/*
 * Shows the attribute option picker for a navigation destination, passes on the entry's arguments,
 * and sends the picked option to the shared PostAdViewModel through AttributeOptionResultHandler.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.postlisting.presentation.post_ad.AttributeOptionPicker
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class AttributeOptionPickerEntry(
    private val navController: NavHostController,
    private val postAdViewModel: PostAdViewModel,
) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // entry.arguments is asserted non-null, so this destination must be reached with an
        // arguments bundle, or the `!!` throws a NullPointerException while composing.
        AttributeOptionPicker(
            arguments = entry.arguments!!,
            navController = navController,
            onResult = AttributeOptionResultHandler(postAdViewModel),
        )
    }
}

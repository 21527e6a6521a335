/*
 * Adds one lazy-list item per image-source option, keyed by the option's id.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

internal fun LazyListScope.imageOptions(
    onResult: (AddImageOptionSelected) -> Unit,
    navController: NavHostController,
) {
    // The index is passed on so that ImageOptionItem leaves out the divider after the last row.
    ImageSourceOptions.options.forEachIndexed { index, option ->
        item(key = option.id) {
            ImageOptionItem(
                option = option,
                index = index,
                onResult = onResult,
                navController = navController,
            )
        }
    }
}

/*
 * Shows the image-source options inside a bottom sheet whose dismiss action pops the navigation
 * back stack.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lorvotro.trumpetds.ui.modal.BottomSheetContent

@Composable
internal fun AddImageOptionPickerContent(
    onResult: (AddImageOptionSelected) -> Unit,
    navController: NavHostController,
) {
    // The sheet's close callback is popBackStackAction, so dismissing returns without calling
    // onResult.
    BottomSheetContent("آپلود عکس", popBackStackAction(navController)) {
        ImageOptionsColumn(onResult, navController)
    }
}

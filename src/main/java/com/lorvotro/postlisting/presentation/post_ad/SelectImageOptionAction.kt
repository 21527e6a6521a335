package com.lorvotro.postlisting.presentation.post_ad

import androidx.navigation.NavHostController

/**
 * It reports the chosen option's id first and then pops, so onResult runs while the sheet is still
 * on the stack.
 */
internal fun selectImageOptionAction(
    option: ImagePickerOption,
    onResult: (AddImageOptionSelected) -> Unit,
    navController: NavHostController,
): () -> Unit = {
    onResult(AddImageOptionSelected(option.id))
    navController.popBackStack()
}

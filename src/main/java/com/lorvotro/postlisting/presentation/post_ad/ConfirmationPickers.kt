package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * The restore-draft sheet under the name its restart callback calls: the sheet's content, each of
 * its buttons reporting the choice to onResult and popping the back stack.
 */
@Composable
internal fun ConfirmRestoreDraftPicker(
    navController: NavHostController,
    onResult: (RestoreDraftSelected) -> Unit
) {
    RestoreDraftPickerContent(onResult, navController)()
}

/**
 * The submit-without-image sheet under the name its restart callback calls: the sheet's content,
 * each of its buttons reporting the choice to onResult and popping the back stack.
 */
@Composable
internal fun ConfirmSubmitWithoutImagePicker(
    navController: NavHostController,
    onResult: (SubmitWithoutImageSelected) -> Unit
) {
    SubmitWithoutImagePickerContent(onResult, navController)()
}

/*
 * Shows a confirmation bottom sheet for removing one image and passes the user's choice to
 * onResult as a RemoveImageSelected with the file name and a flag. It then pops the back stack.
 * Only confirm sends true; cancel and dismiss both send false.
 */
package com.lorvotro.postlisting.presentation.post_ad

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lorvotro.trumpetds.ui.modal.ConfirmationBottomSheetContent
import dimens.Dimens

@Composable
fun ConfirmRemoveImagePicker(
    arguments: Bundle?,
    navController: NavHostController,
    onResult: (result: RemoveImageSelected) -> Unit
) {
    // A null Bundle gives 0L through the elvis, and a Bundle without the key also gives 0 because
    // getLong defaults to 0. A missing argument therefore looks the same as a real value of 0.
    val fileName = arguments?.getLong("fileName") ?: 0L
    // In every callback, onResult runs before popBackStack, so the caller gets the choice while
    // this sheet is still the current destination.
    ConfirmationBottomSheetContent(
        content = "آیا از حذف این عکس اطمینان دارید؟",
        onConfirmText = "حذف عکس",
        onCancelText = "انصراف",
        contentPadding = PaddingValues(vertical = Dimens.verticalPadding),
        onConfirm = {
            onResult(RemoveImageSelected(fileName, true))
            navController.popBackStack()
        },
        onCancel = {
            onResult(RemoveImageSelected(fileName, false))
            navController.popBackStack()
        },
        onDismiss = {
            onResult(RemoveImageSelected(fileName, false))
            navController.popBackStack()
        },
        title = "حذف عکس"
    )
}

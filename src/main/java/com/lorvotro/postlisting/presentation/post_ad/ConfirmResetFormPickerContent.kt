/*
 * Asks the user in a bottom sheet to confirm clearing the form. It reports the answer through
 * onResult as a ResetFormSelected and then pops the back stack. Only confirm yields true.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lorvotro.trumpetds.ui.modal.ConfirmationBottomSheetContent
import dimens.Dimens

@Composable
fun ConfirmResetFormPicker(
    navController: NavHostController,
    onResult: (result: ResetFormSelected) -> Unit
) {
    // Cancel and dismiss both report false, so closing the sheet without choosing counts as
    // keeping the form. Each callback sends the result before navigating away.
    ConfirmationBottomSheetContent(
        content = "آیا از پاک کردن اطلاعات فرم اطمینان دارید؟",
        title = "پاک‌کردن فرم",
        onConfirmText = "پاک‌کردن فرم",
        onCancelText = "انصراف",
        contentPadding = PaddingValues(vertical = Dimens.verticalPadding),
        onConfirm = {
            onResult(ResetFormSelected(true))
            navController.popBackStack()
        },
        onCancel = {
            onResult(ResetFormSelected(false))
            navController.popBackStack()
        },
        onDismiss = {
            onResult(ResetFormSelected(false))
            navController.popBackStack()
        }
    )
}

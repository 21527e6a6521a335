/*
 * Supplies the body of the submit-without-image bottom sheet by passing
 * ConfirmationBottomSheetContent fixed texts, three result callbacks and vertical padding taken
 * from Dimens.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lorvotro.trumpetds.ui.modal.ConfirmationBottomSheetContent
import dimens.Dimens

internal class SubmitWithoutImagePickerContent(
    private val onResult: (SubmitWithoutImageSelected) -> Unit,
    private val navController: NavHostController
) : @Composable () -> Unit {
    /**
     * Body of the submit-without-image sheet.
     */
    @Composable
    override fun invoke() {
        // Both confirm callbacks report true and the cancel callback reports false, and each one
        // pops the back stack after reporting, so whichever of the three is triggered, onResult
        // gets exactly one SubmitWithoutImageSelected and the app navigates back.
        ConfirmationBottomSheetContent(
            "افزودن عکس واقعی برای آگهی می‌تواند بیش از پنج برابر میزان بازدید از آگهی شما را افزایش دهد.",
            "ثبت آگهی بدون عکس",
            SubmitWithoutImageFirstConfirm(onResult, navController),
            SubmitWithoutImageSecondConfirm(onResult, navController),
            "ثبت آگهی بدون عکس",
            "افزودن عکس",
            SubmitWithoutImageCancel(onResult, navController),
            PaddingValues(vertical = Dimens.verticalPadding)
        )
    }
}

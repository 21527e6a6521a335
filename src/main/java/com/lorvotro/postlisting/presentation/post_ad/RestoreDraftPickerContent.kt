/*
 * Supplies the body of the restore-draft bottom sheet by passing ConfirmationBottomSheetContent
 * fixed texts, three result callbacks and vertical padding taken from Dimens.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lorvotro.trumpetds.ui.modal.ConfirmationBottomSheetContent
import dimens.Dimens

internal class RestoreDraftPickerContent(
    private val onResult: (RestoreDraftSelected) -> Unit,
    private val navController: NavHostController
) : @Composable () -> Unit {
    /**
     * Body of the restore-draft sheet.
     */
    @Composable
    override fun invoke() {
        // Both dismiss callbacks report false and the confirm callback reports true, and each of
        // them pops the back stack after reporting, so any of the three choices both sends a
        // result and navigates back.
        ConfirmationBottomSheetContent(
            "یک آگهی به صورت پیش‌نویس دارید.",
            "آگهی پیش‌نویس",
            RestoreDraftFirstDismiss(onResult, navController),
            RestoreDraftSecondDismiss(onResult, navController),
            "آگهی جدید",
            "ادامه پیش‌نویس",
            RestoreDraftConfirm(onResult, navController),
            PaddingValues(vertical = Dimens.verticalPadding)
        )
    }
}

package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import com.lorvotro.trumpetds.ui.modal.ConfirmationBottomSheetContent
import dimens.Dimens

internal class SubmitWithoutImagePickerContent(
    private val onResult: (SubmitWithoutImageSelected) -> Unit,
    private val navController: NavHostController
) : Function2<Composer, Int, Unit> {
    /**
     * Body of the submit-without-image sheet. The changed bits tell this group whether its inputs
     * changed since the last composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Renders the sheet unless nothing changed and the composer may skip this group
        if (changed and 0xb != 0x2 || !composer.skipping) {
            // Trace markers are emitted only while a trace is recording, and each start must be
            // paired with the end below.
            if (isTraceInProgress()) {
                traceEventStart(
                    -2127468684,
                    changed,
                    -1,
                    "com.lorvotro.postlisting.presentation.post_ad.ConfirmSubmitWithoutImagePicker.<anonymous> (ConfirmSubmitWithoutImagePicker.kt:18)"
                )
            }
            // The first two handlers both report true and only the cancel handler reports false.
            // Each handler pops the back stack after reporting.
            ConfirmationBottomSheetContent(
                "افزودن عکس واقعی برای آگهی می‌تواند بیش از پنج برابر میزان بازدید از آگهی شما را افزایش دهد.",
                "ثبت آگهی بدون عکس",
                SubmitWithoutImageFirstConfirm(onResult, navController),
                SubmitWithoutImageSecondConfirm(onResult, navController),
                "ثبت آگهی بدون عکس",
                "افزودن عکس",
                SubmitWithoutImageCancel(onResult, navController),
                PaddingValues(vertical = Dimens.verticalPadding),
                composer,
                221238,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the previously composed sheet in place without running it again.
            composer.skipToGroupEnd()
        }
    }
}

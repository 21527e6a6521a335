package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import com.lorvotro.trumpetds.ui.modal.ConfirmationBottomSheetContent
import dimens.Dimens

internal class RestoreDraftPickerContent(
    private val onResult: (RestoreDraftSelected) -> Unit,
    private val navController: NavHostController
) : Function2<Composer, Int, Unit> {
    /**
     * Body of the restore-draft sheet. The changed bits tell this group whether its inputs changed
     * since the last composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Renders the sheet unless nothing changed and the composer may skip this group
        if (changed and 0xb != 0x2 || !composer.skipping) {
            // Trace markers are emitted only while a trace is recording, and each start must be
            // paired with the end below.
            if (isTraceInProgress()) {
                traceEventStart(
                    379519588,
                    changed,
                    -1,
                    "com.lorvotro.postlisting.presentation.post_ad.ConfirmRestoreDraftPicker.<anonymous> (ConfirmRestoreDraftPicker.kt:18)"
                )
            }
            // Both dismiss handlers report false and only the confirm handler reports true. Every
            // handler also pops the back stack.
            ConfirmationBottomSheetContent(
                "یک آگهی به صورت پیش‌نویس دارید.",
                "آگهی پیش‌نویس",
                RestoreDraftFirstDismiss(onResult, navController),
                RestoreDraftSecondDismiss(onResult, navController),
                "آگهی جدید",
                "ادامه پیش‌نویس",
                RestoreDraftConfirm(onResult, navController),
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

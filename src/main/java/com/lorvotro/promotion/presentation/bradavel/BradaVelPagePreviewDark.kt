/*
 * Dark counterpart of the preview restart callback. It uses the same skip test and trace markers
 * under its own group key and renders previewDarkContent inside TrumpetDSTheme.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal class BradaVelPagePreviewDarkRecompose(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updatedFlags = updateChangedFlags(changed or 1)
        val restartComposer = composer.startRestartGroup(748085422)
        if (updatedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    748085422, updatedFlags, -1,
                    "com.lorvotro.promotion.presentation.bradavel.BradaVelPagePreviewDark (BradaVelPage.kt:596)"
                )
            }
            TrumpetDSTheme(false, false, BradaVelPageSingletons.previewDarkContent, restartComposer, 384, 3)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // Registers a fresh instance carrying the updated flags as the restart scope. When nothing
        // in the group read state, endRestartGroup yields null and nothing is registered.
        restartComposer.endRestartGroup()?.updateScope(BradaVelPagePreviewDarkRecompose(updatedFlags))
    }
}

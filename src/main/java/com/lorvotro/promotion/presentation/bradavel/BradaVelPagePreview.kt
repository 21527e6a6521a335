/*
 * Restart callback that opens its own restart group for the light preview. When the updated flags
 * are zero and the composer is skipping, it skips the group. Otherwise it renders previewContent
 * inside TrumpetDSTheme between trace markers.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal class BradaVelPagePreviewRecompose(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updatedFlags = updateChangedFlags(changed or 1)
        val restartComposer = composer.startRestartGroup(1479841048)
        if (updatedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1479841048, updatedFlags, -1,
                    "com.lorvotro.promotion.presentation.bradavel.BradaVelPagePreview (BradaVelPage.kt:583)"
                )
            }
            TrumpetDSTheme(false, false, BradaVelPageSingletons.previewContent, restartComposer, 384, 3)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // endRestartGroup returns null when nothing in the group read state. A new callback
        // carrying the updated flags is therefore registered only when the scope can be
        // invalidated.
        restartComposer.endRestartGroup()?.updateScope(BradaVelPagePreviewRecompose(updatedFlags))
    }
}

/*
 * Previews an option item with mirrored layout by running OptionItemLambda2 under a right-to-left
 * layout direction.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

internal class OptionItemPreviewLambda {

    @Composable
    operator fun invoke() {
        // The Rtl direction applies only to composables inside content.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = { OptionItemLambda2() }
        )
    }
}

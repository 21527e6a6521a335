/*
 * Renders the LoadingDotsLambda3 sample with the layout direction set to right-to-left.
 */
package com.lorvotro.trumpetds.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable

internal fun LoadingDotsLambda4() {
    // The override reaches only composables inside this block, so LoadingDotsLambda3 and the dots
    // read Rtl.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        LoadingDotsLambda3()
    }
    
}

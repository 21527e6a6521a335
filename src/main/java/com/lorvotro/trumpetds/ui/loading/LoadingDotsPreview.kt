/*
 * Preview of the right-to-left loading dots sample inside TrumpetDSTheme.
 */
package com.lorvotro.trumpetds.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Preview

@Composable

internal fun LoadingDotsPreview() {
    // No darkTheme argument is passed, so the theme's default applies.
    TrumpetDSTheme {
        LoadingDotsLambda2()
    }
    
}

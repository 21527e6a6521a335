/*
 * Dark preview: TrumpetDSTheme with darkTheme set to true around the right-to-left loading dots
 * sample.
 */
package com.lorvotro.trumpetds.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Preview

@Composable

internal fun LoadingDotsPreviewDark() {
    TrumpetDSTheme(
        darkTheme = true
    ) {
        LoadingDotsLambda4()
    }
    
}

/*
 * Renders FilledButtonLambda2 inside TrumpetDSTheme once, under a bare @Preview, so the preview
 * tool's default device and settings apply.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Preview
@Composable
private fun FilledButtonWithIconPreview() =
    TrumpetDSTheme { FilledButtonLambda2() }

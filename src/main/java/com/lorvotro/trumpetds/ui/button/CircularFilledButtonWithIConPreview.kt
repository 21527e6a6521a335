/*
 * Renders FilledButtonLambda4 inside TrumpetDSTheme with default arguments, so the preview tool
 * draws it once per annotated device, Pixel 7 and Pixel C.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Preview(device = "id:pixel_7")
@Preview(device = Devices.PIXEL_C)
@Composable
private fun CircularFilledButtonWithIConPreview() =
    TrumpetDSTheme { FilledButtonLambda4() }

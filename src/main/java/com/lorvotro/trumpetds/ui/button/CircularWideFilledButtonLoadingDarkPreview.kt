/*
 * Renders FilledButtonLambda8 twice on a Pixel C, once in normal and once in night UI mode, and
 * both previews pass true as TrumpetDSTheme's first argument regardless of the preview's UI mode.
 */
package com.lorvotro.trumpetds.ui.button

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Preview(device = Devices.PIXEL_C)
@Composable
@Preview(device = Devices.PIXEL_C, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun CircularWideFilledButtonLoadingDarkPreview() =
    TrumpetDSTheme(true) { FilledButtonLambda8() }

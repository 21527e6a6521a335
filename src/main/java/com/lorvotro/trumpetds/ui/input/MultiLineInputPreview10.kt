package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun MultiLineInputPreview10() {
    // Wraps MultiLineInputSample9 in TrumpetDSTheme so it draws with the theme's values.
    TrumpetDSTheme {
        MultiLineInputSample9()
    }
}

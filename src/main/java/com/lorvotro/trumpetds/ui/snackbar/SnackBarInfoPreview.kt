package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
private fun SnackBarInfoPreview() {
    TrumpetDSTheme {
        // The content comes from SnackBarComposableLambdas, so change the info preview there.
        SnackBarComposableLambdas.infoPreviewContent.invoke()
    }
}

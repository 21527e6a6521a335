package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
private fun SnackBarInfoWithClosePreview() {
    TrumpetDSTheme {
        // The content comes from SnackBarComposableLambdas, so change the close preview there.
        SnackBarComposableLambdas.infoWithClosePreviewContent.invoke()
    }
}

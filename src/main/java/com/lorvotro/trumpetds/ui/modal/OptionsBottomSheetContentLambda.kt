package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Sheet body of OptionsBottomSheet: the shared sheet content with a close callback kept across recompositions
internal fun optionsBottomSheetContent(
  title: String,
  onClose: () -> Unit,
  content: @Composable () -> Unit
): @Composable ColumnScope.() -> Unit = {
    BottomSheetContent(
        title = title,
        onCloseClick = remember(onClose) { OptionsBottomSheetCloseLambda(onClose) },
        content = content
    )
}

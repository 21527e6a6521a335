/*
 * Wraps the Material 3 ModalBottomSheet so that callers show or hide it with a visible flag, and
 * supplies this design system's default shape, colours and elevation, with no drag handle.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

/**
 * The colour defaults are read from LocalDSColorScheme at the call site. The sheet gets the light
 * grey background, and the scrim gets the dark grey base at 60 percent opacity. Because
 * skipPartiallyExpanded is true, the sheet opens straight to full height with no half-height stop.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DSModalBottomSheet(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = NavigationBottomSheet.sheetShape,
    containerColor: Color = LocalDSColorScheme.current.getGreyLightScheme().background,
    scrimColor: Color = LocalDSColorScheme.current.getGreyDarkScheme().base.copy(alpha = 0.6f),
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The sheet state is remembered even while the sheet is hidden
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet leaves composition only when isVisible becomes false, so onDismissRequest should
    // clear that flag.
    if (isVisible) {
        // Passing null for dragHandle removes the default handle bar from the top of the sheet.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = tonalElevation,
            scrimColor = scrimColor,
            dragHandle = null,
            content = content,
        )
    }
}

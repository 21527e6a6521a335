package dimens

import androidx.compose.ui.unit.dp

/** Spacing and size tokens of the design system, in dp. */
object Dimens {
    val x3 = 3.dp
    val x5 = 5.dp
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
    val xLarge = 20.dp
    val extraLarge = 24.dp
    val huge = 32.dp

    val spacingSmall = 8.dp
    val spacing = 12.dp
    val spacingMedium = 16.dp
    val spacingLarge = 24.dp
    val smallSpacing = 4.dp
    val topSpacing = 16.dp
    val gap = 8.dp
    val verticalGap = 4.dp
    val iconTextSpacing = 8.dp

    val padding = 16.dp
    val paddingSmall = 8.dp
    val defaultPadding = 16.dp
    val horizontalPadding = 16.dp
    val verticalPadding = 12.dp
    val paddingHorizontal = 16.dp
    val paddingVertical = 12.dp
    val startPadding = 16.dp
    val cardPadding = 12.dp
    val inputPadding = 12.dp
    val sheetPadding = 16.dp
    val radioButtonPadding = 12.dp
    val dividerTopPadding = 12.dp
    val snackbarHorizontalPadding = 16.dp
    val snackbarVerticalPadding = 12.dp

    val cornerRadius = 8.dp
    val iconSize = 24.dp
    val imageSize = 48.dp
    val buttonHeight = 48.dp
    val boxWidth = 64.dp
    val handleWidth = 32.dp
    val indicatorWidth = 32.dp
}

/** Inner padding and corner radius of a card header, and the space above its row. */
val cardPadding = 12.dp
val cardTopPadding = 12.dp

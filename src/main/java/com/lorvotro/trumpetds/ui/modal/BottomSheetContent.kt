/*
 * Lays out the body of a bottom sheet as one column: a small drag-handle bar, the title header
 * with its close button, an inset divider, then the caller's content. Colours come from the
 * theme's composition local, so the sheet follows whatever scheme is provided above it.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

@Composable
fun BottomSheetContent(
    title: String,
    onCloseClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The sheet background and the drag handle both take their colours from the light grey scheme.
    val colors = LocalDSColorScheme.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.greyLightScheme.background)
            .padding(bottom = Dimens.verticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .padding(top = Dimens.verticalPadding, bottom = Dimens.horizontalPadding)
                .width(Dimens.handleWidth)
                .height(2.dp)
                .background(colors.greyLightScheme.primary)
        )
        // The header's close icon calls onCloseClick through this wrapper.
        BottomSheetHeader(title = title, onClose = { onCloseClick() })
        Divider(
            modifier = Modifier.padding(
                start = Dimens.horizontalPadding,
                top = Dimens.dividerTopPadding,
                end = Dimens.horizontalPadding
            )
        )
        // Caller content goes last, under the divider, and the column centres its top-level
        // children horizontally.
        content()
    }
}

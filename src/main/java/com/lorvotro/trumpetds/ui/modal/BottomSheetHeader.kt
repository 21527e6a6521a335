/*
 * Draws a bottom sheet's title row, with the title at the start and a tappable close icon at the
 * end that calls onClose. The row paints the same light grey background as BottomSheetContent, so
 * it blends into the sheet body.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

@Composable
fun BottomSheetHeader(
    title: String,
    onClose: () -> Unit
) {
    val colors = LocalDSColorScheme.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.greyLightScheme.background)
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f makes the title take all the width the icon leaves free, which pushes the
        // icon to the end of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colors.greyDarkScheme.primary,
            style = AppTypography.heading
        )
        AppIcon(
            modifier = Modifier,
            icon = FontIcons.closeIcon,
            tint = colors.greyDarkScheme.primary,
            size = 20.dp,
            onCLick = onClose
        )
    }
}

/*
 * Builds one full-width, tappable option row that shows a single text label. The label uses the
 * body typography and the content colour of the theme's dark grey scheme.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

@Composable
fun OptionItem(
    text: String,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text fills the row's width, so `TextAlign.Start` follows the layout direction and
        // places the label at the right edge in right-to-left layouts.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = text,
            color = LocalDSColorScheme.current.getGreyDarkScheme().content,
            textAlign = TextAlign.Start,
            style = AppTypography.body,
        )
    }
}

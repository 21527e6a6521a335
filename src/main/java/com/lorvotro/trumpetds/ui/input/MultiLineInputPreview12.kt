package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons

@PreviewLightDark
@Composable
fun MultiLineInputPreview12() {
    val customLeadingIcon = FontIcons.addIcon
    val customTrailingIcon = FontIcons.calendarIcon
    // Only the trailing icon is drawn, although MultiLineInputPreview13 uses this function as its
    // leading icon.
    AppIcon(icon = customTrailingIcon)
}

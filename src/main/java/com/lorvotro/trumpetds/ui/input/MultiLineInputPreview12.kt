/*
 * Draws a single AppIcon showing FontIcons.calendarIcon. MultiLineInputPreview13 calls this
 * composable to fill the field's leading icon slot.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun MultiLineInputPreview12() {
    val customLeadingIcon = FontIcons.addIcon
    val customTrailingIcon = FontIcons.calendarIcon
    // Only the value passed to AppIcon here reaches the screen, whatever the local names say.
    AppIcon(icon = customTrailingIcon)
}

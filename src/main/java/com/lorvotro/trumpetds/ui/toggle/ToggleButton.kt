/*
 * Shows a toggle by passing the caller's state, callback and enabled flag to a Material 3 Switch,
 * with colors mapped from ToggleColors and size set by a layout modifier. All thumb colors are
 * transparent, so only the content slot shows in the thumb. By default, that slot is built from
 * the same enabled, checked and colors values. The dimension constants are shared internal values,
 * and two of them are derived from the others.
 */
package com.lorvotro.trumpetds.ui.toggle

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp

internal val TrackWidth = 48.dp
internal val TrackHeight = 40.dp
internal val ThumbSize = 24.dp
internal val ThumbIconSizeChecked = 19.5.dp
internal val ThumbIconSize = 18.dp
/**
 * This is half the width left beside the track height: (48 - 40) / 2 = 4.dp.
 */
internal val TrackPadding = (TrackWidth - TrackHeight) / 2
/**
 * This is half the width the thumb does not use: (48 - 24) / 2 = 12.dp.
 */
internal val ThumbOffset = (TrackWidth - ThumbSize) / 2

/**
 * Toggle button component
 *
 * @param checked Button toggle state
 * @param enabled Whether the button is enabled
 * @param onCheckedChange onValueChange handler
 * @param colors A set of colors used to resolve the button's appearance in each state
 * @param content Button content emitter
 */
@Composable
fun ToggleButton(
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    colors: ToggleColors = ToggleButtonDefaults.colors(),
    content: @Composable () -> Unit = { toggleButtonContent(enabled, checked, colors) }
) {
    // Track and border colors for all four checked and enabled combinations come from the matching
    // ToggleColors fields.
    val switchColors = SwitchDefaults.colors(
        checkedThumbColor = Color.Transparent,
        checkedTrackColor = colors.checkedTrackColor,
        checkedBorderColor = colors.checkedBorderColor,
        uncheckedThumbColor = Color.Transparent,
        uncheckedTrackColor = colors.uncheckedTrackColor,
        uncheckedBorderColor = colors.uncheckedBorderColor,
        disabledCheckedThumbColor = Color.Transparent,
        disabledCheckedTrackColor = colors.disabledCheckedTrackColor,
        disabledCheckedBorderColor = colors.disabledCheckedBorderColor,
        disabledUncheckedThumbColor = Color.Transparent,
        disabledUncheckedTrackColor = colors.disabledUncheckedTrackColor,
        disabledUncheckedBorderColor = colors.disabledUncheckedBorderColor
    )

    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.layout(ToggleLayout(TrackHeight, ThumbSize)),
        thumbContent = content,
        colors = switchColors,
        enabled = enabled
    )
}

/*
 * Supplies the toggle's default colours, its thumb, and a measure policy for its layout. colors
 * reads the design scheme at composition. toggleButtonContent picks one of the four thumb colours
 * from enabled and checked and draws a filled circle. ToggleLayout measures the switch with the
 * incoming constraints and reports a height that fits both track and thumb.
 */
package com.lorvotro.trumpetds.ui.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

object ToggleButtonDefaults {
    /** Brand track when checked, grey when not; white thumbs; faded shades when disabled. */
    @Composable
    fun colors(): ToggleColors {
        val theme = LocalDSColorScheme.current
        // Track and border share one colour in each of the four states; both enabled thumbs use
        // the greyLight background and both disabled thumbs the greyLight emphasis.
        return ToggleColors(
            checkedThumbColor = theme.greyLightScheme.background,
            checkedTrackColor = theme.brandScheme.main,
            checkedBorderColor = theme.brandScheme.main,
            uncheckedThumbColor = theme.greyLightScheme.background,
            uncheckedTrackColor = theme.greyDarkScheme.border,
            uncheckedBorderColor = theme.greyDarkScheme.border,
            disabledCheckedThumbColor = theme.greyLightScheme.emphasis,
            disabledCheckedTrackColor = theme.brandScheme.lighter,
            disabledCheckedBorderColor = theme.brandScheme.lighter,
            disabledUncheckedThumbColor = theme.greyLightScheme.emphasis,
            disabledUncheckedTrackColor = theme.greyLightScheme.border,
            disabledUncheckedBorderColor = theme.greyLightScheme.border,
        )
    }
}

/** The thumb: a circle in the thumb colour of the current state, larger when checked. */
@Composable
internal fun toggleButtonContent(enabled: Boolean, checked: Boolean, colors: ToggleColors) {
    // Branch order matters: once enabled && checked fails, a bare enabled means unchecked, and a
    // bare checked means disabled. For example, enabled=false with checked=true gives
    // disabledCheckedThumbColor.
    val color = when {
        enabled && checked -> colors.checkedThumbColor
        enabled -> colors.uncheckedThumbColor
        checked -> colors.disabledCheckedThumbColor
        else -> colors.disabledUncheckedThumbColor
    }
    Box(
        Modifier
            .size(if (checked) ThumbIconSizeChecked else ThumbIconSize)
            .background(color, CircleShape)
    )
}

/** Measures the switch as given but reports trackHeight as its height, centring it vertically. */
internal fun ToggleLayout(trackHeight: Dp, thumbSize: Dp): MeasureScope.(Measurable, Constraints) -> MeasureResult =
    { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val height = maxOf(trackHeight.roundToPx(), thumbSize.roundToPx())
        layout(placeable.width, height) {
            // The reported height is the larger of track and thumb in px, and the child is centred
            // in it: a 40px-tall switch in a 64px height is placed at y = (64 - 40) / 2 = 12. The
            // width is the child's own.
            placeable.place(0, (height - placeable.height) / 2)
        }
    }

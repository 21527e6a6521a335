/*
 * Draws a 20dp circular radio button whose ring color and fill come from a DSRadioButtonColors,
 * picked by the enabled and selected flags. The ring color and ring width are animated, so a
 * change in selection thickens the ring from 1dp to 5dp over a transition rather than at once.
 * When onClick is given, the circle becomes a selectable element with the RadioButton role and an
 * unbounded ripple. The button never changes selected itself, so the caller holds that state and
 * must update it in onClick.
 */
package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun DSRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: DSRadioButtonColors = DSRadioButtonDefaults.colors()
) {
    // Enabled is checked first, so a disabled button always uses a disabled color whatever its
    // selection; for example, enabled=false and selected=true gives disabledSelectedColor.
    val radioButtonColor = when {
        !enabled -> {
            if (selected) colors.disabledSelectedColor else colors.disabledDeSelectedColor
        }

        else -> {
            if (selected) colors.selectedColor else colors.deSelectedColor
        }
    }
    // The fill color is not animated, unlike the ring color, so it switches on the same frame that
    // selection or enabled changes.
    val radioButtonBackgroundColor = when {
        !enabled -> {
            if (selected) colors.disabledSelectedBackgroundColor else colors.disabledDeSelectedBackgroundColor
        }

        else -> {
            if (selected) colors.selectedBackgroundColor else colors.deSelectedBackgroundColor
        }
    }
    val color by animateColorAsState(radioButtonColor, label = "color")
    // A border is drawn inside the bounds, so a 5dp ring on the 20dp circle leaves a 10dp hollow
    // center when selected.
    val borderWidth by animateDpAsState(targetValue = if (selected) 5.dp else 1.dp, label = "borderWidth")
    // Without a click handler the button is not selectable
    val selectModifier = if (onClick != null) {
        // Remembering the source keeps the same interaction state across recompositions while
        // onClick stays non-null.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        Modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = rememberRipple(
                    bounded = false,
                    radius = 24.dp
                ),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
    } else Modifier
    // The caller's modifier is applied first, then the fill, click handling and the fixed 20dp
    // size, so the fill and the touch target cover the same circle.
    val outerCircleModifier = modifier
        .background(radioButtonBackgroundColor, shape = CircleShape)
        .then(selectModifier)
        .size(20.dp)
    Box(
        modifier = outerCircleModifier,
        contentAlignment = Alignment.Center
    ) {
        // The inner box has the same 20dp size, so the animated ring lies exactly on the edge of
        // the filled circle.
        Box(
            modifier = Modifier
                .size(
                    20.dp
                )
                .border(
                    borderWidth,
                    color,
                    shape = CircleShape
                )
        )
    }
}

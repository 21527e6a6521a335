/*
 * Draws a row of `count` circular dots in which one dot at a time is highlighted, and the
 * highlight moves from left to right in an endless loop. An infinite transition animates an
 * integer from 0 up to `count`. Each dot compares its own index with that integer to choose
 * between `color1` and `color2`.
 */
package com.lorvotro.trumpetds.ui.loading

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Composable
fun LoadingDots(
    dotSize: Dp = 6.dp,
    modifier: Modifier = Modifier,
    color1: Color = LocalDSColorScheme.current.getGreyLightScheme().fill,
    color2: Color = LocalDSColorScheme.current.getGreyDarkScheme().fill,
    count: Int = 3,
) {

    val infiniteTransition = rememberInfiniteTransition()
    // The cycle lasts 300 ms per dot, so the default of 3 dots gives 900 ms. It restarts from 0
    // each time. The value reaches `count` only at the very end of a cycle, when no index matches
    // and no dot is highlighted.
    val dotCurrent by infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = count,
        typeConverter = Int.VectorConverter,
        infiniteRepeatable(
            animation = tween(300 * count, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        // Each dot gets `dotSize / 4` of padding on both sides, so neighbouring dots sit `dotSize
        // / 2` apart. With the default of 6.dp that is 1.5dp per side and 3dp between dots. A
        // `count` of 0 draws an empty row.
        for (i in 0 until count)
            Box(
                modifier = Modifier
                    .padding(horizontal = dotSize / 4)
                    .size(dotSize)
                    .background(if (i == dotCurrent) color1 else color2, CircleShape)
            )
    }
}

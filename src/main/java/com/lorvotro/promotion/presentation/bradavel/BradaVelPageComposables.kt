/*
 * Holds composable lambdas as object fields: an intro text item, a divider, and BradaVelContent
 * rendered with preview state. Lambdas 4 and 6 render lambdas 3 and 5 inside an RTL layout
 * direction, so the same content can be seen laid out right to left.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

internal object BradaVelPageComposables {

    @Suppress("ktlint:standard:function-naming")
    val `bradaVelPageLambda-1`: @Composable LazyItemScope.() -> Unit =
        { IntroText() }

    @Suppress("ktlint:standard:function-naming")
    val `bradaVelPageLambda-2` = @Composable {
        // The colour is read from LocalDSColorScheme at composition, so it follows whichever
        // design-system scheme is provided above.
        Divider(
            color = LocalDSColorScheme.current.greyLightScheme.color,
        )
    }

    @Suppress("ktlint:standard:function-naming")
    val `bradaVelPageLambda-3` = @Composable {
        // Uses preview state, and the actions drop every action they are given, so taps do nothing.
        BradaVelContent(
            state = previewZaldeFenPageState(),
            actions = remember { BradaVelActions {} },
        )
    }

    @Suppress("ktlint:standard:function-naming")
    val `bradaVelPageLambda-4` = @Composable {
        // Only content composed inside this provider sees Rtl; the surrounding tree keeps its own
        // direction.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = `bradaVelPageLambda-3`,
        )
    }

    @Suppress("ktlint:standard:function-naming")
    val `bradaVelPageLambda-5` = @Composable {
        BradaVelContent(
            state = previewZaldeFenPageState(),
            actions = remember { BradaVelActions {} },
        )
    }

    @Suppress("ktlint:standard:function-naming")
    val `bradaVelPageLambda-6` = @Composable {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = `bradaVelPageLambda-5`,
        )
    }
}

/*
 * Renders a full-screen dim scrim with a sheet anchored to the bottom on top of it, and makes both
 * the host activity window and any dialog window draw edge to edge. NavigationBottomSheetScaffold
 * runs NavigationDialogEdgeToEdgeEffect first. That effect finds the activity through findActivity
 * and the dialog window through the composition's view, then calls applyNavigationDialogEdgeToEdge
 * on each window. The sheet shape is shared through the NavigationBottomSheet object and a
 * top-level alias.
 */
package com.lorvotro.trumpetds.ui.modal

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import dimens.Dimens
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

/** True inside a bottom-sheet destination (BottomSheetWrapper provides it), false elsewhere. */
public val LocalNavigationBottomSheet: ProvidableCompositionLocal<Boolean> =
    compositionLocalOf(defaultFactory = NavigationBottomSheetDefault)

object NavigationBottomSheet {
    /** Only the top corners are rounded. */
    val sheetShape = RoundedCornerShape(topStart = Dimens.spacingLarge, topEnd = Dimens.spacingLarge)
}

val sheetShape = NavigationBottomSheet.sheetShape

/**
 * Lets the window draw behind the system bars with transparent bars; darkNav asks for light
 * (white) navigation-bar icons.
 */
fun applyNavigationDialogEdgeToEdge(window: Window, darkNav: Boolean) {
    // Turning off decor fitting lets content extend behind the system bars, and the transparent
    // bar colours set below then show that content.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = android.graphics.Color.TRANSPARENT
    window.navigationBarColor = android.graphics.Color.TRANSPARENT
    // The flag is inverted: darkNav = false sets isAppearanceLightNavigationBars to true, which
    // draws dark icons.
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = !darkNav
}

@Composable
fun NavigationDialogEdgeToEdgeEffect() {
    val context = LocalContext.current
    val activity = findActivity(context)
    val activityWindow = activity?.window
    // This is null when the view's parent is not a DialogWindowProvider, so outside a dialog only
    // the activity window is changed.
    val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window
    val dialogContainer = LocalView.current.parent as? View

    // SideEffect runs after every successful recomposition, so these window settings are applied
    // again each time, not once.
    SideEffect {
        // Let content draw behind the system bars in both the host activity and the dialog window.
        val lightIcons = false
        // Skipped when findActivity returns null; requestApplyInsets makes the decor view dispatch
        // insets again after fitting was turned off.
        activityWindow?.let { window ->
            applyNavigationDialogEdgeToEdge(
                window = window,
                darkNav = lightIcons,
            )
            window.decorView.requestApplyInsets()
        }
        dialogWindow?.let { window ->
            applyNavigationDialogEdgeToEdge(
                window = window,
                darkNav = lightIcons,
            )
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        dialogContainer?.requestApplyInsets()
    }
}

/**
 * Walks down the ContextWrapper chain through baseContext until it finds an Activity, and returns
 * null once it reaches a Context that is neither.
 */
fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

@Composable
fun NavigationBottomSheetScaffold(
    onDismissRequest: () -> Unit,
    scrimColor: Color = LocalDSColorScheme.current.greyDarkScheme.base.copy(alpha = 0.6f),
    sheetShape: Shape = NavigationBottomSheet.sheetShape,
    content: @Composable () -> Unit,
) {
    // Remembered so the same source survives recomposition; with indication = null, a tap on the
    // scrim shows no ripple.
    val scrimInteractionSource = remember { MutableInteractionSource() }

    NavigationDialogEdgeToEdgeEffect()

    Box(modifier = Modifier.fillMaxSize()) {
        // Declared before the sheet, so the sheet is drawn over it; a click on the visible scrim
        // calls onDismissRequest.
        Box(
            modifier = Modifier.fillMaxSize().background(scrimColor)
                .clickable(
                    interactionSource = scrimInteractionSource,
                    indication = null,
                    onClick = onDismissRequest,
                ),
        )

        // clip comes before background so that the background takes the rounded top corners of
        // sheetShape.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().clip(sheetShape)
                .background(LocalDSColorScheme.current.greyLightScheme.background),
        ) {
            // The padding sits inside the coloured box, so the sheet background reaches under the
            // transparent navigation bar while the content stays above it.
            Box(modifier = Modifier.navigationBarsPadding()) {
                content()
            }
        }
    }
}

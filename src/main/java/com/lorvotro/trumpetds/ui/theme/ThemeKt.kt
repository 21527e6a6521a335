/*
 * Wraps content in the design-system theme. It provides the custom color scheme and the shadow
 * levels through composition locals, then sets up MaterialTheme with a Material color scheme and
 * the app typography. The Material and custom schemes are chosen separately: dynamic color changes
 * only the Material one, while the custom one depends on darkTheme alone.
 */
package com.lorvotro.trumpetds.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.lorvotro.trumpetds.ui.foundation.shadow.DsShadows

/**
 * Fallback Material schemes for when dynamic color is off or unavailable; roles that are not set
 * keep Material's defaults.
 */
private val LightColorScheme = lightColorScheme(
    primary = Color(ColorPalette.swatch12.toULong()),
    secondary = Color(ColorPalette.swatch13.toULong()),
    tertiary = Color(ColorPalette.swatch14.toULong()),
    surface = Color(ColorPalette.swatch10.toULong()),
)

private val DarkColorScheme = darkColorScheme(
    primary = Color(ColorPalette.swatch51.toULong()),
    secondary = Color(ColorPalette.swatch52.toULong()),
    tertiary = Color(ColorPalette.swatch53.toULong()),
    surface = Color(ColorPalette.swatch40.toULong()),
)

/**
 * The default matches the set the theme provides, so shadows can be read even outside
 * TrumpetDSTheme. Because the local is static, a new provided value recomposes the whole subtree
 * below the provider.
 */
val LocalDSShadows = staticCompositionLocalOf {
    DSShadowSystem(
        light00 = DsShadows.NoShadow,
        light01 = DsShadows.ShadowSmall,
        light02 = DsShadows.ShadowMedium,
        light03 = DsShadows.ShadowLarge,
        light04 = DsShadows.ShadowXLarge,
    )
}

/**
 * Has no default, so reading it without a provider throws. Unlike the shadow local, a change here
 * recomposes only the composables that read it.
 */
val LocalDSColorScheme = compositionLocalOf<ThemeColors> {
    error("No DSColorScheme provided")
}

/** The same local as LocalDSColorScheme, under the name some components read it by. */
val LocalThemeColors = LocalDSColorScheme

@Composable
fun TrumpetDSTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {

    // The constructor argument selects the variant: 0 gives dark and 1 gives light.
    val darkDsColorScheme = ThemeColorsImpl(0)
    val lightsDsColorScheme = ThemeColorsImpl(1)

    val currentDsColorScheme = if (darkTheme) {
        darkDsColorScheme
    } else {
        lightsDsColorScheme
    }

    val dsShadowSystem = DSShadowSystem(
        light00 = DsShadows.NoShadow,
        light01 = DsShadows.ShadowSmall,
        light02 = DsShadows.ShadowMedium,
        light03 = DsShadows.ShadowLarge,
        light04 = DsShadows.ShadowXLarge
    )

    val colorScheme = when {
        // Dynamic schemes need Android 12 (API 31) and take their colors from the device through
        // the context.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> {
            DarkColorScheme
        }

        else -> {
            LightColorScheme
        }
    }
    // The custom locals wrap MaterialTheme, so content sees both them and the Material theme.
    CompositionLocalProvider(
        LocalDSShadows provides dsShadowSystem,
        LocalDSColorScheme provides currentDsColorScheme
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography2.typography,
            content = content
        )
    }
}

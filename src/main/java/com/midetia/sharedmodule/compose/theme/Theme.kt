/*
 * Wraps content in MaterialTheme with a chosen palette and the shared Typography and Shapes, and
 * also recolors the hosting Activity's system bars. AppTheme picks the dark or light palette and
 * paints the status and navigation bars with that palette's primary color. SplashTheme uses the
 * light palette with a CharlestonGreen background and status bar. Bar changes run in SideEffect
 * after each successful composition and are skipped in edit mode, such as layout previews.
 */
package com.midetia.sharedmodule.compose.theme

import android.app.Activity
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * The dark palette overrides only the primary and secondary colors, and the rest keep the
 * darkColors defaults.
 */
private val DarkColorPalette = darkColors(
    primary = Gunmetal,
    primaryVariant = DarkGunmetal,
    secondary = KellyGreen,
    secondaryVariant = AmericanGreen,
)

private val LightColorPalette = lightColors(
    primary = Gunmetal,
    primaryVariant = LuxuryBlack,
    secondary = KellyGreen,
    secondaryVariant = AmericanGreen,
    background = AntiFlashWhite,
    surface = Color.White,
    error = PersianRed,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = Color.Black,
    onSurface = Color.Black,
)

@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            // The view's context must be an Activity, otherwise this cast throws.
            val window = (view.context as Activity).window
            window.statusBarColor = colors.primary.toArgb()
            window.navigationBarColor = colors.primary.toArgb()
            WindowCompat.getInsetsController(window, view)
                .isAppearanceLightStatusBars = darkTheme
        }
    }
    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}

@Composable
fun SplashTheme(
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = CharlestonGreen.toArgb()
            WindowCompat.getInsetsController(window, view)
                .isAppearanceLightStatusBars = false
        }
    }
    MaterialTheme(
        colors = LightColorPalette.copy(background = CharlestonGreen),
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
